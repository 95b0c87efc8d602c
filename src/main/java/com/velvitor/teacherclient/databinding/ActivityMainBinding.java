/*
 * Binds the activity_main layout, which has a FrameLayout container plus three BLView and three
 * TextView children, each reached through a final field. The inflate overloads produce the tree
 * and pass its root to bind. bind finds the seven children by ID in declaration order and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.velvitor.teacherclient.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private top-level ConstraintLayout returned by getRoot; it is the view bind received, not a
   * looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BLView tabLearn;

  @NonNull
  public final BLView tabTask;

  @NonNull
  public final BLView tabUser;

  @NonNull
  public final TextView textLearn;

  @NonNull
  public final TextView textTask;

  @NonNull
  public final TextView textUser;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container,
      @NonNull BLView tabLearn, @NonNull BLView tabTask, @NonNull BLView tabUser,
      @NonNull TextView textLearn, @NonNull TextView textTask, @NonNull TextView textUser) {
    this.rootView = rootView;
    this.container = container;
    this.tabLearn = tabLearn;
    this.tabTask = tabTask;
    this.tabUser = tabUser;
    this.textLearn = textLearn;
    this.textTask = textTask;
    this.textUser = textUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when a parent is given keeps the returned view as this
    // layout's root, which bind needs. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id already pointing at the missing view,
    // skipping construction.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tab_learn;
      BLView tabLearn = ViewBindings.findChildViewById(rootView, id);
      if (tabLearn == null) {
        break missingId;
      }

      id = R.id.tab_task;
      BLView tabTask = ViewBindings.findChildViewById(rootView, id);
      if (tabTask == null) {
        break missingId;
      }

      id = R.id.tab_user;
      BLView tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      id = R.id.text_learn;
      TextView textLearn = ViewBindings.findChildViewById(rootView, id);
      if (textLearn == null) {
        break missingId;
      }

      id = R.id.text_task;
      TextView textTask = ViewBindings.findChildViewById(rootView, id);
      if (textTask == null) {
        break missingId;
      }

      id = R.id.text_user;
      TextView textUser = ViewBindings.findChildViewById(rootView, id);
      if (textUser == null) {
        break missingId;
      }

      // Seven non-null children plus the cast root; the cast fails with ClassCastException if the
      // top-level element is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, tabLearn, tabTask,
          tabUser, textLearn, textTask, textUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
