/*
 * Binds the activity_register layout, giving typed fields to thirteen child views: an ImageView,
 * four BLEditText editors, a CheckBox, a BLTextView, a FontTextView and five plain TextViews. Both
 * inflate overloads turn the layout into a view tree and pass its root to bind. bind looks the
 * thirteen children up by ID in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException with the resource name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, held privately and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public views are set only by the private constructor after bind has found each one, so none of
   * them is ever null.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnGetPhoneCode;

  @NonNull
  public final TextView btnPrivacyAgreement;

  @NonNull
  public final BLTextView btnRegister;

  @NonNull
  public final TextView btnServiceAgreement;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final BLEditText editorPassword;

  @NonNull
  public final BLEditText editorPhone;

  @NonNull
  public final BLEditText editorUser;

  @NonNull
  public final BLEditText editorVerifyCode;

  @NonNull
  public final TextView holderAgreeText;

  @NonNull
  public final TextView holderAnd;

  @NonNull
  public final FontTextView holderText;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnGetPhoneCode, @NonNull TextView btnPrivacyAgreement,
      @NonNull BLTextView btnRegister, @NonNull TextView btnServiceAgreement,
      @NonNull CheckBox cbAgree, @NonNull BLEditText editorPassword, @NonNull BLEditText editorPhone,
      @NonNull BLEditText editorUser, @NonNull BLEditText editorVerifyCode,
      @NonNull TextView holderAgreeText, @NonNull TextView holderAnd,
      @NonNull FontTextView holderText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetPhoneCode = btnGetPhoneCode;
    this.btnPrivacyAgreement = btnPrivacyAgreement;
    this.btnRegister = btnRegister;
    this.btnServiceAgreement = btnServiceAgreement;
    this.cbAgree = cbAgree;
    this.editorPassword = editorPassword;
    this.editorPhone = editorPhone;
    this.editorUser = editorUser;
    this.editorVerifyCode = editorVerifyCode;
    this.holderAgreeText = holderAgreeText;
    this.holderAnd = holderAnd;
    this.holderText = holderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The label gives every lookup one shared exit; id is updated first each time, so after a
    // break it names the view that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_phone_code;
      // Each lookup result is cast to the declared local type, so a view found under this ID but
      // of another class fails with ClassCastException rather than taking the missing-view path.
      TextView btnGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.btn_privacy_agreement;
      TextView btnPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.btn_register;
      BLTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_service_agreement;
      TextView btnServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAgreement == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.editor_password;
      BLEditText editorPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorPassword == null) {
        break missingId;
      }

      id = R.id.editor_phone;
      BLEditText editorPhone = ViewBindings.findChildViewById(rootView, id);
      if (editorPhone == null) {
        break missingId;
      }

      // Lookups run in this order, so if both editor_user and holder_text were absent, the message
      // would name editor_user.
      id = R.id.editor_user;
      BLEditText editorUser = ViewBindings.findChildViewById(rootView, id);
      if (editorUser == null) {
        break missingId;
      }

      id = R.id.editor_verify_code;
      BLEditText editorVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editorVerifyCode == null) {
        break missingId;
      }

      id = R.id.holder_agree_text;
      TextView holderAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (holderAgreeText == null) {
        break missingId;
      }

      id = R.id.holder_and;
      TextView holderAnd = ViewBindings.findChildViewById(rootView, id);
      if (holderAnd == null) {
        break missingId;
      }

      id = R.id.holder_text;
      FontTextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; the cast needs a ConstraintLayout root.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnBack, btnGetPhoneCode,
          btnPrivacyAgreement, btnRegister, btnServiceAgreement, cbAgree, editorPassword,
          editorPhone, editorUser, editorVerifyCode, holderAgreeText, holderAnd, holderText);
    }
    // Converts the int ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
