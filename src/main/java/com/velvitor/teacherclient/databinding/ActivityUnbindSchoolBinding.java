/*
 * Binds the activity_unbind_school layout: a ConstraintLayout root and thirteen named child views,
 * one of them a plain View. The two inflate overloads only create the tree and always finish in
 * bind. bind resolves the children one by one in the field order and either constructs the binding
 * with all of them or throws for the first ID it cannot find. All fields are final and set once,
 * so a binding keeps pointing at the same views for its whole life.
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

public final class ActivityUnbindSchoolBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way out, so that code does not replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnGetPhoneCode;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final EditText editorVerifyCode;

  @NonNull
  public final BLLinearLayout holderGroup;

  @NonNull
  public final TextView textCurAccount;

  @NonNull
  public final LinearLayout unbindBottomGroup;

  @NonNull
  public final TextView unbindHintEnd;

  @NonNull
  public final TextView unbindHintSelf;

  /**
   * Typed as a plain View, so it is used only through View methods without a narrower cast.
   */
  @NonNull
  public final View unbindLine;

  @NonNull
  public final TextView unbindSuccess;

  @NonNull
  public final TextView unbindTitle;

  /**
   * Reached only from bind, with all views already confirmed non-null.
   */
  private ActivityUnbindSchoolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnGetPhoneCode,
      @NonNull BLTextView btnOk, @NonNull EditText editorVerifyCode,
      @NonNull BLLinearLayout holderGroup, @NonNull TextView textCurAccount,
      @NonNull LinearLayout unbindBottomGroup, @NonNull TextView unbindHintEnd,
      @NonNull TextView unbindHintSelf, @NonNull View unbindLine, @NonNull TextView unbindSuccess,
      @NonNull TextView unbindTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnGetPhoneCode = btnGetPhoneCode;
    this.btnOk = btnOk;
    this.editorVerifyCode = editorVerifyCode;
    this.holderGroup = holderGroup;
    this.textCurAccount = textCurAccount;
    this.unbindBottomGroup = unbindBottomGroup;
    this.unbindHintEnd = unbindHintEnd;
    this.unbindHintSelf = unbindHintSelf;
    this.unbindLine = unbindLine;
    this.unbindSuccess = unbindSuccess;
    this.unbindTitle = unbindTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityUnbindSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so that inflate returns this layout's root rather than the
    // parent, leaving the optional attach to the step below.
    View root = inflater.inflate(R.layout.activity_unbind_school, parent, false);
    // attachToParent true with a null parent fails on addView, so callers that attach must supply
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindSchoolBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is assigned before each lookup, so after any break it holds exactly the ID that came back
    // null. Lookups after the first failure are skipped.
    missingId: {
      id = R.id.btn_back;
      // Only descendants of rootView are searched, so an ID placed on the root itself would not be
      // found here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.text_cur_account;
      TextView textCurAccount = ViewBindings.findChildViewById(rootView, id);
      if (textCurAccount == null) {
        break missingId;
      }

      id = R.id.unbind_bottom_group;
      LinearLayout unbindBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (unbindBottomGroup == null) {
        break missingId;
      }

      id = R.id.unbind_hint_end;
      TextView unbindHintEnd = ViewBindings.findChildViewById(rootView, id);
      if (unbindHintEnd == null) {
        break missingId;
      }

      id = R.id.unbind_hint_self;
      TextView unbindHintSelf = ViewBindings.findChildViewById(rootView, id);
      if (unbindHintSelf == null) {
        break missingId;
      }

      id = R.id.unbind_line;
      // A plain View is accepted here, so any view type carrying this ID satisfies the lookup.
      View unbindLine = ViewBindings.findChildViewById(rootView, id);
      if (unbindLine == null) {
        break missingId;
      }

      id = R.id.unbind_success;
      TextView unbindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (unbindSuccess == null) {
        break missingId;
      }

      id = R.id.unbind_title;
      TextView unbindTitle = ViewBindings.findChildViewById(rootView, id);
      if (unbindTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException, not the missing-view exception.
      return new ActivityUnbindSchoolBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnGetPhoneCode, btnOk, editorVerifyCode, holderGroup, textCurAccount, unbindBottomGroup,
          unbindHintEnd, unbindHintSelf, unbindLine, unbindSuccess, unbindTitle);
    }
    // Only the break path gets here. The int ID is turned into its resource name so that the
    // exception text is readable, for example ending in id/unbind_title when that view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
