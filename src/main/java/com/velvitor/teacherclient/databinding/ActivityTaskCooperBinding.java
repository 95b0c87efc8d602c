/*
 * Wraps the activity_task_cooper layout in an object holding eighteen required child views as
 * public final fields, next to its ConstraintLayout root. The fields mix TextViews, a
 * RecyclerView, a LinearLayout, two BLView and two Space views. Both inflate overloads turn the
 * layout into a view tree and pass its top view to bind. bind looks the children up by id, one by
 * one and in field order. It either constructs the binding with all eighteen or throws
 * NullPointerException naming the first id that returned null. Because the constructor is private
 * and only bind calls it, a binding never holds a null field.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

/**
 * Each public field is final and set once, by the constructor called from bind. Readers can hold
 * the binding and use its fields directly for as long as the views live.
 */
public final class ActivityTaskCooperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView cooperRv;

  @NonNull
  public final TextView dispatcherName;

  @NonNull
  public final TextView hintCallback;

  @NonNull
  public final BLView holderBgBottom;

  @NonNull
  public final BLView holderBgTop;

  @NonNull
  public final TextView holderCallback;

  @NonNull
  public final TextView holderFinished;

  @NonNull
  public final LinearLayout holderLl;

  /**
   * Typed as androidx.legacy.widget.Space. The view with holder_space must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space holderSpace;

  @NonNull
  public final Space holderSpaceBottom;

  @NonNull
  public final FontTextView pageTitle;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView textCallback;

  @NonNull
  public final TextView textFinishRatio;

  @NonNull
  public final TextView textMode;

  /**
   * Nineteen parameters, ten of them TextView, matched to fields by position only. Swapping two
   * TextView arguments would still compile but would wire the wrong views. A new view therefore
   * has to go into the parameter list, the assignments and bind's return call at the same
   * position.
   */
  private ActivityTaskCooperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull RecyclerView cooperRv, @NonNull TextView dispatcherName,
      @NonNull TextView hintCallback, @NonNull BLView holderBgBottom, @NonNull BLView holderBgTop,
      @NonNull TextView holderCallback, @NonNull TextView holderFinished,
      @NonNull LinearLayout holderLl, @NonNull Space holderSpace,
      @NonNull Space holderSpaceBottom, @NonNull FontTextView pageTitle,
      @NonNull TextView taskContent, @NonNull TextView taskTime, @NonNull TextView taskTitle,
      @NonNull TextView textCallback, @NonNull TextView textFinishRatio,
      @NonNull TextView textMode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cooperRv = cooperRv;
    this.dispatcherName = dispatcherName;
    this.hintCallback = hintCallback;
    this.holderBgBottom = holderBgBottom;
    this.holderBgTop = holderBgTop;
    this.holderCallback = holderCallback;
    this.holderFinished = holderFinished;
    this.holderLl = holderLl;
    this.holderSpace = holderSpace;
    this.holderSpaceBottom = holderSpaceBottom;
    this.pageTitle = pageTitle;
    this.taskContent = taskContent;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.textCallback = textCallback;
    this.textFinishRatio = textFinishRatio;
    this.textMode = textMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCooperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so layout_ attributes on the layout's top view are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCooperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's top view. Passing true would
    // return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_task_cooper, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCooperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id lives outside the labeled block and is assigned before each of the eighteen breaks, so
    // after the block it names the failed lookup. Full success returns from inside the block, so
    // the lines after it run only on a miss.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById's result takes the declared type of the variable. A view with this id of
      // another class throws ClassCastException here rather than breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cooper_rv;
      RecyclerView cooperRv = ViewBindings.findChildViewById(rootView, id);
      if (cooperRv == null) {
        break missingId;
      }

      id = R.id.dispatcher_name;
      TextView dispatcherName = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherName == null) {
        break missingId;
      }

      id = R.id.hint_callback;
      TextView hintCallback = ViewBindings.findChildViewById(rootView, id);
      if (hintCallback == null) {
        break missingId;
      }

      id = R.id.holder_bg_bottom;
      // BLView is looked up the same way as the platform widgets. The declared type must still
      // match the layout, or the assignment throws ClassCastException.
      BLView holderBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBgBottom == null) {
        break missingId;
      }

      id = R.id.holder_bg_top;
      BLView holderBgTop = ViewBindings.findChildViewById(rootView, id);
      if (holderBgTop == null) {
        break missingId;
      }

      id = R.id.holder_callback;
      TextView holderCallback = ViewBindings.findChildViewById(rootView, id);
      if (holderCallback == null) {
        break missingId;
      }

      id = R.id.holder_finished;
      TextView holderFinished = ViewBindings.findChildViewById(rootView, id);
      if (holderFinished == null) {
        break missingId;
      }

      id = R.id.holder_ll;
      LinearLayout holderLl = ViewBindings.findChildViewById(rootView, id);
      if (holderLl == null) {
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

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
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

      id = R.id.text_callback;
      TextView textCallback = ViewBindings.findChildViewById(rootView, id);
      if (textCallback == null) {
        break missingId;
      }

      id = R.id.text_finish_ratio;
      TextView textFinishRatio = ViewBindings.findChildViewById(rootView, id);
      if (textFinishRatio == null) {
        break missingId;
      }

      id = R.id.text_mode;
      // The last of eighteen checks. If only text_mode is absent, all seventeen earlier lookups
      // succeed, id ends as R.id.text_mode, and that name is reported.
      TextView textMode = ViewBindings.findChildViewById(rootView, id);
      if (textMode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ActivityTaskCooperBinding((ConstraintLayout) rootView, btnBack, cooperRv,
          dispatcherName, hintCallback, holderBgBottom, holderBgTop, holderCallback, holderFinished,
          holderLl, holderSpace, holderSpaceBottom, pageTitle, taskContent, taskTime, taskTitle,
          textCallback, textFinishRatio, textMode);
    }
    // A missing task_time gives "Missing required view with ID:
    // com.velvitor.teacherclient:id/task_time", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
