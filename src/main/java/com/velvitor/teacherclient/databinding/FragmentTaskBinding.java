/*
 * Gives typed access to every required view of the fragment_task layout, with the bind_school
 * child wrapped in its own nested binding. inflate creates the view tree and hands it to bind.
 * bind looks the views up one by one and throws a NullPointerException naming the first absent id.
 * A returned instance therefore never carries a null view.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the bind_school child, so its inner views are reached through this
   * object and not by searching this root.
   */
  @NonNull
  public final LayoutNoSchoolBinding bindSchool;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final FontTextView btnCooper;

  @NonNull
  public final BLTextView btnSearchTask;

  @NonNull
  public final FontTextView btnSelf;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbFinished;

  @NonNull
  public final RadioButton rbUnfinished;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgTask;

  @NonNull
  public final RecyclerView taskRv;

  /**
   * Only bind calls this, once all eleven views have been found.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoSchoolBinding bindSchool, @NonNull ImageView btnAdd,
      @NonNull FontTextView btnCooper, @NonNull BLTextView btnSearchTask,
      @NonNull FontTextView btnSelf, @NonNull RadioButton rbAll, @NonNull RadioButton rbFinished,
      @NonNull RadioButton rbUnfinished, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RadioGroup rgTask, @NonNull RecyclerView taskRv) {
    this.rootView = rootView;
    this.bindSchool = bindSchool;
    this.btnAdd = btnAdd;
    this.btnCooper = btnCooper;
    this.btnSearchTask = btnSearchTask;
    this.btnSelf = btnSelf;
    this.rbAll = rbAll;
    this.rbFinished = rbFinished;
    this.rbUnfinished = rbUnfinished;
    this.refreshLayout = refreshLayout;
    this.rgTask = rgTask;
    this.taskRv = taskRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed here is always false, even when attachToParent is true, so the parent
    // only supplies layout params. Attachment is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    // Lookups run in the written order, so when several views are absent, the earliest one here is
    // reported.
    missingId: {
      id = R.id.bind_school;
      // findChildViewById returns null when no descendant of the root has this id.
      View bindSchool = ViewBindings.findChildViewById(rootView, id);
      if (bindSchool == null) {
        break missingId;
      }
      // The nested binding is created right away, before btn_add and the later ids are checked.
      LayoutNoSchoolBinding bindSchool1 = LayoutNoSchoolBinding.bind(bindSchool);

      id = R.id.btn_add;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cooper;
      FontTextView btnCooper = ViewBindings.findChildViewById(rootView, id);
      if (btnCooper == null) {
        break missingId;
      }

      id = R.id.btn_search_task;
      // findChildViewById is generic, so the result is cast to BLTextView on assignment. A view of
      // another class under btn_search_task throws ClassCastException here and is not reported as
      // missing.
      BLTextView btnSearchTask = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTask == null) {
        break missingId;
      }

      id = R.id.btn_self;
      FontTextView btnSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnSelf == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_finished;
      RadioButton rbFinished = ViewBindings.findChildViewById(rootView, id);
      if (rbFinished == null) {
        break missingId;
      }

      id = R.id.rb_unfinished;
      RadioButton rbUnfinished = ViewBindings.findChildViewById(rootView, id);
      if (rbUnfinished == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_task;
      RadioGroup rgTask = ViewBindings.findChildViewById(rootView, id);
      if (rgTask == null) {
        break missingId;
      }

      id = R.id.task_rv;
      RecyclerView taskRv = ViewBindings.findChildViewById(rootView, id);
      if (taskRv == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws.
      return new FragmentTaskBinding((ConstraintLayout) rootView, bindSchool1, btnAdd, btnCooper,
          btnSearchTask, btnSelf, rbAll, rbFinished, rbUnfinished, refreshLayout, rgTask, taskRv);
    }
    // Only a break reaches this. For example, if rg_task is absent, id still holds R.id.rg_task
    // and the exception message ends with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
