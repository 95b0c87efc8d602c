/*
 * Wraps the activity_safe layout in an object that holds its four required child views as typed,
 * final fields. inflate builds the view tree and always ends in bind, which looks up each child by
 * id in field order. bind returns the binding only when every lookup succeeds and otherwise throws
 * NullPointerException naming the first absent id. getRoot hands back the ConstraintLayout that
 * bind received.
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

import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnResetPassword;

  @NonNull
  public final BLTextView btnUnregister;

  @NonNull
  public final TextView textAccount;

  /**
   * Private, so every instance comes from bind, and each argument bind passes has already passed
   * its null check.
   */
  private ActivitySafeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnResetPassword, @NonNull BLTextView btnUnregister,
      @NonNull TextView textAccount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResetPassword = btnResetPassword;
    this.btnUnregister = btnUnregister;
    this.textAccount = textAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's top view get no parent to build
    // layout params from, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is this layout's top view rather than parent.
    // Attaching, when asked for, happens separately on the next lines.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    // Passing true needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in field order. If both btn_reset_password and text_account are absent, the
      // break here leaves id holding btn_reset_password, so only that name is reported and
      // text_account is never looked up.
      id = R.id.btn_reset_password;
      BLTextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btn_unregister;
      BLTextView btnUnregister = ViewBindings.findChildViewById(rootView, id);
      if (btnUnregister == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivitySafeBinding((ConstraintLayout) rootView, btnBack, btnResetPassword,
          btnUnregister, textAccount);
    }
    // A missing text_account gives a message such as "Missing required view with ID:
    // com.velvitor.teacherclient:id/text_account", since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
