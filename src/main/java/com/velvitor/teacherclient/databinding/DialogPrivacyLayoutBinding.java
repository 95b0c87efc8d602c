/*
 * Binds the dialog_privacy_layout tree, a ConstraintLayout holding two BLTextView buttons and a
 * WebView. inflate builds the tree detached and calls bind, which checks the three children in
 * order and builds the binding only if all of them are present. Otherwise it throws naming the
 * first missing ID.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class DialogPrivacyLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot for use as the dialog's content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final WebView privacyWeb;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private DialogPrivacyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnOk, @NonNull WebView privacyWeb) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.privacyWeb = privacyWeb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind casts; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
    // Attaching needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed; the check
    // order is btn_cancel, btn_ok, privacy_web.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById only searches under the root, not the root view itself.
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.privacy_web;
      WebView privacyWeb = ViewBindings.findChildViewById(rootView, id);
      if (privacyWeb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPrivacyLayoutBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          privacyWeb);
    }
    // Runs only after a break. The name looked up here is the one for the first missing view, for
    // instance id/privacy_web if only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
