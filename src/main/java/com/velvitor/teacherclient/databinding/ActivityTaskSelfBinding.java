/*
 * Binds the views of the activity_task_self layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree without attaching
 * it during inflation and hands it to bind. bind finds the fourteen child views by ID in a fixed
 * order and passes them, with the root, to the private constructor. If any child is absent, bind
 * stops at the first missing one and throws with that ID's resource name, so a returned binding
 * always has every field set. getRoot returns the ConstraintLayout the tree was built on, ready to
 * be used as a content view.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivityTaskSelfBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot, while the child
   * views are public for direct use.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final BLView holderBgBottom;

  @NonNull
  public final BLView holderBgTop;

  @NonNull
  public final Space holderSpace;

  @NonNull
  public final Space holderSpaceBottom;

  @NonNull
  public final FontTextView pageTitle;

  @NonNull
  public final CheckBox taskCb;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskFrom;

  @NonNull
  public final TextView taskState;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView textMode;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActivityTaskSelfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEdit, @NonNull BLView holderBgBottom, @NonNull BLView holderBgTop,
      @NonNull Space holderSpace, @NonNull Space holderSpaceBottom,
      @NonNull FontTextView pageTitle, @NonNull CheckBox taskCb, @NonNull TextView taskContent,
      @NonNull TextView taskFrom, @NonNull TextView taskState, @NonNull TextView taskTime,
      @NonNull TextView taskTitle, @NonNull TextView textMode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.holderBgBottom = holderBgBottom;
    this.holderBgTop = holderBgTop;
    this.holderSpace = holderSpace;
    this.holderSpaceBottom = holderSpaceBottom;
    this.pageTitle = pageTitle;
    this.taskCb = taskCb;
    this.taskContent = taskContent;
    this.taskFrom = taskFrom;
    this.taskState = taskState;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.textMode = textMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes from the XML have nothing to be resolved
   * against.
   */
  @NonNull
  public static ActivityTaskSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and the view is added by hand below. This way the returned
    // view is the layout's own root; inflating with true would return the parent instead. The
    // parent is still passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_task_self, parent, false);
    // With attachToParent true, the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already built, as long as its root is a ConstraintLayout holding
   * these IDs, not only on one made by inflate.
   */
  @NonNull
  public static ActivityTaskSelfBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found. The checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the children of rootView, not rootView itself.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.holder_bg_bottom;
      BLView holderBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBgBottom == null) {
        break missingId;
      }

      id = R.id.holder_bg_top;
      BLView holderBgTop = ViewBindings.findChildViewById(rootView, id);
      if (holderBgTop == null) {
        break missingId;
      }

      id = R.id.holder_space;
      Space holderSpace = ViewBindings.findChildViewById(rootView, id);
      if (holderSpace == null) {
        break missingId;
      }

      id = R.id.holder_space_bottom;
      Space holderSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderSpaceBottom == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.task_cb;
      CheckBox taskCb = ViewBindings.findChildViewById(rootView, id);
      if (taskCb == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_from;
      TextView taskFrom = ViewBindings.findChildViewById(rootView, id);
      if (taskFrom == null) {
        break missingId;
      }

      id = R.id.task_state;
      TextView taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_time;
      TextView taskTime = ViewBindings.findChildViewById(rootView, id);
      if (taskTime == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.text_mode;
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityTaskSelfBinding((ConstraintLayout) rootView, btnBack, btnEdit,
          holderBgBottom, holderBgTop, holderSpace, holderSpaceBottom, pageTitle, taskCb,
          taskContent, taskFrom, taskState, taskTime, taskTitle, textMode);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name; a missing
    // task_cb, for example, gives a name of the form package:id/task_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
