/*
 * Turns the item_notification_layout resource into one holder of its ConstraintLayout root and
 * five required child views. The two inflate overloads both end in bind, which can also wrap a
 * tree that is already inflated. bind checks the children one at a time and builds the holder only
 * after all five are found. If one is missing, it throws with that view's resource name. The
 * fields are final, so a holder stays tied to the tree it was built from.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitor.teacherclient.R;

public final class ItemNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holderSpace;

  @NonNull
  public final ImageView readState;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemNotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView holderSpace, @NonNull ImageView readState, @NonNull TextView textContent,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.holderSpace = holderSpace;
    this.readState = readState;
    this.textContent = textContent;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.holder_space;
      TextView holderSpace = ViewBindings.findChildViewById(rootView, id);
      if (holderSpace == null) {
        break missingId;
      }

      id = R.id.read_state;
      ImageView readState = ViewBindings.findChildViewById(rootView, id);
      if (readState == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemNotificationLayoutBinding((ConstraintLayout) rootView, holderSpace, readState,
          textContent, textTime, textTitle);
    }
    // id is the last ID assigned before the break, e.g. text_content found but text_time missing
    // gives a message naming text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
