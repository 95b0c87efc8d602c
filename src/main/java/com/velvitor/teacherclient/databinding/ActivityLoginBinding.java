/*
 * Binds the activity_login layout, exposing its eighteen child views as typed fields, among them
 * three editors, a checkbox, a card and a radio group with two radio buttons. inflate builds the
 * tree and hands the root to bind. bind resolves the children one ID at a time in a fixed order
 * and builds the object only when all are present. The first absent ID, in that order, is reported
 * through a NullPointerException, so a layout missing several views names only the earliest one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.noober.background.view.BLTextView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eighteen public view fields are assigned once in the private constructor. They cannot be
   * null for any instance, since bind creates instances only after every lookup succeeds.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final TextView btnPrivacyAgreement;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnServiceAgreement;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final BLEditText editorPassword;

  @NonNull
  public final BLEditText editorPhone;

  @NonNull
  public final BLEditText editorVerifyCode;

  @NonNull
  public final TextView holderAgreeText;

  @NonNull
  public final TextView holderAnd;

  @NonNull
  public final ImageView holderBg;

  @NonNull
  public final CardView holderCard;

  @NonNull
  public final FontTextView holderText;

  @NonNull
  public final BLRadioButton rbAccount;

  @NonNull
  public final BLRadioButton rbCode;

  @NonNull
  public final BLRadioGroup rgLoginMode;

  /**
   * Takes the views in the same order bind finds them and performs no checks of its own, relying
   * on bind for non-null arguments.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnForgotPassword, @NonNull TextView btnGetCode, @NonNull BLTextView btnLogin,
      @NonNull TextView btnPrivacyAgreement, @NonNull TextView btnRegister,
      @NonNull TextView btnServiceAgreement, @NonNull CheckBox cbAgree,
      @NonNull BLEditText editorPassword, @NonNull BLEditText editorPhone,
      @NonNull BLEditText editorVerifyCode, @NonNull TextView holderAgreeText,
      @NonNull TextView holderAnd, @NonNull ImageView holderBg, @NonNull CardView holderCard,
      @NonNull FontTextView holderText, @NonNull BLRadioButton rbAccount,
      @NonNull BLRadioButton rbCode, @NonNull BLRadioGroup rgLoginMode) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnPrivacyAgreement = btnPrivacyAgreement;
    this.btnRegister = btnRegister;
    this.btnServiceAgreement = btnServiceAgreement;
    this.cbAgree = cbAgree;
    this.editorPassword = editorPassword;
    this.editorPhone = editorPhone;
    this.editorVerifyCode = editorVerifyCode;
    this.holderAgreeText = holderAgreeText;
    this.holderAnd = holderAnd;
    this.holderBg = holderBg;
    this.holderCard = holderCard;
    this.holderText = holderText;
    this.rbAccount = rbAccount;
    this.rbCode = rbCode;
    this.rgLoginMode = rgLoginMode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument passed to LayoutInflater is always false here. With true the inflater
    // would return the parent instead of this layout's root, so attaching is done through addView
    // below and bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; breaking out of this label skips the constructor and
    // leaves id on the view that was not found.
    missingId: {
      id = R.id.btn_forgot_password;
      // findChildViewById returns null when no view under the root carries this ID. The result is
      // cast to the local's type, so a view with the right ID but another class throws
      // ClassCastException instead of breaking out.
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      BLTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_privacy_agreement;
      TextView btnPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.holder_bg;
      ImageView holderBg = ViewBindings.findChildViewById(rootView, id);
      if (holderBg == null) {
        break missingId;
      }

      id = R.id.holder_card;
      CardView holderCard = ViewBindings.findChildViewById(rootView, id);
      if (holderCard == null) {
        break missingId;
      }

      id = R.id.holder_text;
      FontTextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = R.id.rb_account;
      BLRadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rb_code;
      BLRadioButton rbCode = ViewBindings.findChildViewById(rootView, id);
      if (rbCode == null) {
        break missingId;
      }

      id = R.id.rg_login_mode;
      BLRadioGroup rgLoginMode = ViewBindings.findChildViewById(rootView, id);
      if (rgLoginMode == null) {
        break missingId;
      }

      // Only reachable when all eighteen lookups succeeded; the ConstraintLayout cast requires the
      // layout's top-level element to be that class.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnForgotPassword, btnGetCode,
          btnLogin, btnPrivacyAgreement, btnRegister, btnServiceAgreement, cbAgree, editorPassword,
          editorPhone, editorVerifyCode, holderAgreeText, holderAnd, holderBg, holderCard,
          holderText, rbAccount, rbCode, rgLoginMode);
    }
    // Turns the stored int into its resource name for the message. The exception is a
    // NullPointerException even though nothing null is dereferenced, and it marks a required view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
