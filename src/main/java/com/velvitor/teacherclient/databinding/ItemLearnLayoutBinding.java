/*
 * Turns the item_learn_layout resource into one object holding typed references to its
 * ConstraintLayout root and five required child views. Both inflate overloads hand the inflated
 * tree to bind, which looks the children up in a fixed order. It either builds the holder or
 * throws, naming the first ID it could not find. Callers then read the public final fields instead
 * of searching the tree again.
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

public final class ItemLearnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView holderSpace;

  @NonNull
  public final ImageView readState;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSrc;

  @NonNull
  public final TextView textTitle;

  private ItemLearnLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView holderSpace,
      @NonNull ImageView readState, @NonNull TextView textDate, @NonNull TextView textSrc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.holderSpace = holderSpace;
    this.readState = readState;
    this.textDate = textDate;
    this.textSrc = textSrc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is done
    // by hand in the next step.
    View root = inflater.inflate(R.layout.item_learn_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLearnLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_src;
      TextView textSrc = ViewBindings.findChildViewById(rootView, id);
      if (textSrc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemLearnLayoutBinding((ConstraintLayout) rootView, holderSpace, readState,
          textDate, textSrc, textTitle);
    }
    // Reached only through a break, so id still holds the failed lookup: with text_date absent,
    // holder_space and read_state pass and the message names text_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
