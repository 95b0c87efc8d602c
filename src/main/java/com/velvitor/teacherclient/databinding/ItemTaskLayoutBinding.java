/*
 * Turns the item_task_layout resource into one holder of its ConstraintLayout root and seven
 * required children: two ImageViews and five TextViews. Both inflate overloads feed bind, which
 * looks the children up in a fixed order. It builds the holder only after all seven lookups
 * succeed and otherwise throws, naming the first missing ID. The public final fields give callers
 * direct access to each child of the tree the holder was built from.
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

public final class ItemTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDel;

  @NonNull
  public final TextView holderSpace;

  @NonNull
  public final ImageView readState;

  @NonNull
  public final TextView textCooperCount;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView timeMode;

  /**
   * Private, so each instance comes from bind with all seven views checked non-null.
   */
  private ItemTaskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDel,
      @NonNull TextView holderSpace, @NonNull ImageView readState,
      @NonNull TextView textCooperCount, @NonNull TextView textTime, @NonNull TextView textTitle,
      @NonNull TextView timeMode) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.holderSpace = holderSpace;
    this.readState = readState;
    this.textCooperCount = textCooperCount;
    this.textTime = textTime;
    this.textTitle = textTitle;
    this.timeMode = timeMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create layout params; the root is added in the next
    // step, if at all.
    View root = inflater.inflate(R.layout.item_task_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run from btn_del to time_mode, and each failure breaks out at once, so later IDs are
    // not checked.
    missingId: {
      id = R.id.btn_del;
      ImageView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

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

      id = R.id.text_cooper_count;
      TextView textCooperCount = ViewBindings.findChildViewById(rootView, id);
      if (textCooperCount == null) {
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

      id = R.id.time_mode;
      TextView timeMode = ViewBindings.findChildViewById(rootView, id);
      if (timeMode == null) {
        break missingId;
      }

      // This return sits inside the labeled block, so the throw below is reached only through a
      // break.
      return new ItemTaskLayoutBinding((ConstraintLayout) rootView, btnDel, holderSpace, readState,
          textCooperCount, textTime, textTitle, timeMode);
    }
    // Because btn_del is checked first, a layout missing both btn_del and time_mode reports only
    // btn_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
