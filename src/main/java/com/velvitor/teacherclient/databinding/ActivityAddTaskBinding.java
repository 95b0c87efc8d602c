/*
 * Gives typed access to the views of the activity_add_task layout. inflate builds the view tree
 * and hands its root to bind, which looks up thirteen child views by id; the private constructor
 * then stores them with the root in final fields. Both inflate overloads end in bind, so a layout
 * that lacks any of these ids fails when the binding is created rather than when a field is first
 * used.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivityAddTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnDel;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final BLTextView dateEnd;

  @NonNull
  public final BLTextView dateStart;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View holderDue;

  @NonNull
  public final LinearLayout holderLl;

  @NonNull
  public final FontTextView pageTitle;

  @NonNull
  public final BLEditText taskContent;

  @NonNull
  public final RadioButton taskDate;

  @NonNull
  public final RadioButton taskPeriod;

  @NonNull
  public final RadioGroup taskRg;

  @NonNull
  public final BLEditText taskTitle;

  private ActivityAddTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnDel, @NonNull BLTextView btnOk, @NonNull BLTextView dateEnd,
      @NonNull BLTextView dateStart, @NonNull View holderDue, @NonNull LinearLayout holderLl,
      @NonNull FontTextView pageTitle, @NonNull BLEditText taskContent,
      @NonNull RadioButton taskDate, @NonNull RadioButton taskPeriod, @NonNull RadioGroup taskRg,
      @NonNull BLEditText taskTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnOk = btnOk;
    this.dateEnd = dateEnd;
    this.dateStart = dateStart;
    this.holderDue = holderDue;
    this.holderLl = holderLl;
    this.pageTitle = pageTitle;
    this.taskContent = taskContent;
    this.taskDate = taskDate;
    this.taskPeriod = taskPeriod;
    this.taskRg = taskRg;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML have no container to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind expects. When parent is given, it still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    // If attachToParent is true, parent must be non-null, because it is used directly in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order from btn_back to task_title. Example: if btn_back, btn_del and
    // btn_ok are found but date_end is not, the block exits with id = R.id.date_end, and the later
    // lookups are never tried.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del;
      BLTextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.date_end;
      BLTextView dateEnd = ViewBindings.findChildViewById(rootView, id);
      if (dateEnd == null) {
        break missingId;
      }

      id = R.id.date_start;
      BLTextView dateStart = ViewBindings.findChildViewById(rootView, id);
      if (dateStart == null) {
        break missingId;
      }

      id = R.id.holder_due;
      View holderDue = ViewBindings.findChildViewById(rootView, id);
      if (holderDue == null) {
        break missingId;
      }

      id = R.id.holder_ll;
      LinearLayout holderLl = ViewBindings.findChildViewById(rootView, id);
      if (holderLl == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.task_content;
      BLEditText taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_date;
      RadioButton taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_period;
      RadioButton taskPeriod = ViewBindings.findChildViewById(rootView, id);
      if (taskPeriod == null) {
        break missingId;
      }

      id = R.id.task_rg;
      RadioGroup taskRg = ViewBindings.findChildViewById(rootView, id);
      if (taskRg == null) {
        break missingId;
      }

      id = R.id.task_title;
      BLEditText taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even though every child was found.
      return new ActivityAddTaskBinding((ConstraintLayout) rootView, btnBack, btnDel, btnOk,
          dateEnd, dateStart, holderDue, holderLl, pageTitle, taskContent, taskDate, taskPeriod,
          taskRg, taskTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
