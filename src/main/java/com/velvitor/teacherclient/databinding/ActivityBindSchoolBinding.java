/*
 * Binds the activity_bind_school layout. inflate builds the view tree and passes its root to bind,
 * which finds six views by id: two TextViews, an ImageView, a LinearLayout, a BLLinearLayout and a
 * VerificationCodeView. It stores them with the ConstraintLayout root in final fields. Lookups
 * stop at the first id not found and throw with its resource name, so a constructed binding never
 * holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jyn.vcview.VerificationCodeView;
import com.noober.background.view.BLLinearLayout;
import com.velvitor.teacherclient.R;

public final class ActivityBindSchoolBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout; getRoot returns it as that type through
   * its covariant override.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bindGroup;

  @NonNull
  public final TextView bindSchoolName;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView icWait;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final VerificationCodeView schoolCode;

  /**
   * Private, and called only by bind after each of the six lookups has succeeded.
   */
  private ActivityBindSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout bindGroup, @NonNull TextView bindSchoolName,
      @NonNull ImageView btnBack, @NonNull TextView icWait, @NonNull LinearLayout llWait,
      @NonNull VerificationCodeView schoolCode) {
    this.rootView = rootView;
    this.bindGroup = bindGroup;
    this.bindSchoolName = bindSchoolName;
    this.btnBack = btnBack;
    this.icWait = icWait;
    this.llWait = llWait;
    this.schoolCode = schoolCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent. Attaching is a
    // separate addView step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSchoolBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if bind_group, bind_school_name and btn_back resolve but ic_wait does not, id is
    // left at R.id.ic_wait when the break runs.
    missingId: {
      id = R.id.bind_group;
      BLLinearLayout bindGroup = ViewBindings.findChildViewById(rootView, id);
      if (bindGroup == null) {
        break missingId;
      }

      id = R.id.bind_school_name;
      TextView bindSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (bindSchoolName == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ic_wait;
      TextView icWait = ViewBindings.findChildViewById(rootView, id);
      if (icWait == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.school_code;
      VerificationCodeView schoolCode = ViewBindings.findChildViewById(rootView, id);
      if (schoolCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // six views were found.
      return new ActivityBindSchoolBinding((ConstraintLayout) rootView, bindGroup, bindSchoolName,
          btnBack, icWait, llWait, schoolCode);
    }
    // The message uses the full resource name, for example
    // "com.velvitor.teacherclient:id/school_code", so the missing view can be traced in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
