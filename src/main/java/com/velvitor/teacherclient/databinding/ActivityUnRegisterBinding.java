/*
 * Ties the activity_un_register layout to twelve typed public view fields behind one root
 * ConstraintLayout. inflate builds the tree and then defers to bind, which does all the lookups. A
 * binding therefore exists only when every required ID was found under the root. Otherwise bind
 * throws a NullPointerException naming the first absent ID, and no partial binding is returned.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class ActivityUnRegisterBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; callers add or show this view, not the children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnEnd;

  @NonNull
  public final BLTextView btnGetPhoneCode;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final EditText editorVerifyCode;

  @NonNull
  public final BLLinearLayout holderGroup;

  @NonNull
  public final TextView icText;

  @NonNull
  public final TextView normalText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView textCurAccount;

  @NonNull
  public final LinearLayout unregisterBottomGroup;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivityUnRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnEnd, @NonNull BLTextView btnGetPhoneCode,
      @NonNull BLTextView btnOk, @NonNull EditText editorVerifyCode,
      @NonNull BLLinearLayout holderGroup, @NonNull TextView icText, @NonNull TextView normalText,
      @NonNull TextView subText, @NonNull TextView textCurAccount,
      @NonNull LinearLayout unregisterBottomGroup) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnEnd = btnEnd;
    this.btnGetPhoneCode = btnGetPhoneCode;
    this.btnOk = btnOk;
    this.editorVerifyCode = editorVerifyCode;
    this.holderGroup = holderGroup;
    this.icText = icText;
    this.normalText = normalText;
    this.subText = subText;
    this.textCurAccount = textCurAccount;
    this.unregisterBottomGroup = unregisterBottomGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, for example when the activity calls
   * setContentView with getRoot.
   */
  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always this
    // layout's root, which bind needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_un_register, parent, false);
    // Attaching requires a non-null parent; a null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block acts as a single failure exit: every null check breaks to the same throw
    // below, with id already set to the view just looked up.
    missingId: {
      id = R.id.btn_back;
      // The lookup is generic, so the result is typed by the local variable; a view of another
      // type under this ID would fail the implicit cast.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_end;
      BLTextView btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_get_phone_code;
      BLTextView btnGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editor_verify_code;
      EditText editorVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (editorVerifyCode == null) {
        break missingId;
      }

      id = R.id.holder_group;
      BLLinearLayout holderGroup = ViewBindings.findChildViewById(rootView, id);
      if (holderGroup == null) {
        break missingId;
      }

      id = R.id.ic_text;
      TextView icText = ViewBindings.findChildViewById(rootView, id);
      if (icText == null) {
        break missingId;
      }

      id = R.id.normal_text;
      TextView normalText = ViewBindings.findChildViewById(rootView, id);
      if (normalText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.text_cur_account;
      TextView textCurAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCurAccount == null) {
        break missingId;
      }

      id = R.id.unregister_bottom_group;
      LinearLayout unregisterBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (unregisterBottomGroup == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so it must be a ConstraintLayout, or a
      // ClassCastException is thrown instead.
      return new ActivityUnRegisterBinding((ConstraintLayout) rootView, btnBack, btnCancel, btnEnd,
          btnGetPhoneCode, btnOk, editorVerifyCode, holderGroup, icText, normalText, subText,
          textCurAccount, unregisterBottomGroup);
    }
    // getResourceName maps the numeric ID back to its package:type/name text. If btn_ok was the
    // first one missing, the message ends in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
