/*
 * Binds the activity_find_password layout to typed fields: an ImageView, a BLTextView, a TextView,
 * three BLEditText inputs and a FontTextView, plus the ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves the seven ids one after another and throws with the name
 * of the first id not found. Only bind calls the private constructor, so every instance a caller
 * holds has each field set.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnCommit;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final BLEditText editorNewPassword;

  @NonNull
  public final BLEditText editorPhone;

  @NonNull
  public final BLEditText editorVerifyCode;

  @NonNull
  public final FontTextView holderText;

  /**
   * Private; it receives views that bind has already checked for null.
   */
  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnCommit, @NonNull TextView btnGetCode,
      @NonNull BLEditText editorNewPassword, @NonNull BLEditText editorPhone,
      @NonNull BLEditText editorVerifyCode, @NonNull FontTextView holderText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCommit = btnCommit;
    this.btnGetCode = btnGetCode;
    this.editorNewPassword = editorNewPassword;
    this.editorPhone = editorPhone;
    this.editorVerifyCode = editorVerifyCode;
    this.holderText = holderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view as the layout root for bind. The separate
    // addView below runs only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if the first four ids resolve but editor_phone is absent, the block exits with id =
    // R.id.editor_phone, and the later lookups are never attempted.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      BLTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.editor_new_password;
      BLEditText editorNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorNewPassword == null) {
        break missingId;
      }

      id = R.id.editor_phone;
      BLEditText editorPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPhone == null) {
        break missingId;
      }

      id = R.id.editor_verify_code;
      BLEditText editorVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editorVerifyCode == null) {
        break missingId;
      }

      id = R.id.holder_text;
      FontTextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, btnBack, btnCommit,
          btnGetCode, editorNewPassword, editorPhone, editorVerifyCode, holderText);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
