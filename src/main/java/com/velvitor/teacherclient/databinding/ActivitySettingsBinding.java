/*
 * Wraps the activity_settings layout in an object that holds its seven required child views, five
 * of them BLTextView, as public final fields. inflate turns the layout into a view tree and always
 * passes its top view to bind. bind looks up each child by id, in field order, and returns a
 * binding only when every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first absent view, so a binding that exists always has all seven views in place. getRoot returns
 * the ConstraintLayout that bind received.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnLogout;

  @NonNull
  public final BLTextView btnPrivacyAgreement;

  @NonNull
  public final BLTextView btnSafeConfig;

  @NonNull
  public final BLTextView btnServiceAgreement;

  @NonNull
  public final BLTextView btnUpdate;

  @NonNull
  public final TextView textVersion;

  /**
   * Private, so every instance comes from bind after each view has passed its null check. The
   * arguments are matched to fields by position, not by type, since five share BLTextView.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnLogout, @NonNull BLTextView btnPrivacyAgreement,
      @NonNull BLTextView btnSafeConfig, @NonNull BLTextView btnServiceAgreement,
      @NonNull BLTextView btnUpdate, @NonNull TextView textVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnPrivacyAgreement = btnPrivacyAgreement;
    this.btnSafeConfig = btnSafeConfig;
    this.btnServiceAgreement = btnServiceAgreement;
    this.btnUpdate = btnUpdate;
    this.textVersion = textVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the layout's top view gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's top view rather than parent.
    // That is the view bind must search and wrap.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // true requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Java's definite-assignment rule lets id be read after the block, because every break follows
    // an assignment to it. The only normal way out of the block is a break; success returns from
    // inside it.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById's generic result is cast to the declared type here. A view with this id
      // of another class throws ClassCastException instead of giving null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      // If both btn_logout and btn_update are absent, the break here comes first. The message then
      // names btn_logout, and the remaining lookups never run.
      BLTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_privacy_agreement;
      BLTextView btnPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.btn_safe_config;
      BLTextView btnSafeConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnSafeConfig == null) {
        break missingId;
      }

      id = R.id.btn_service_agreement;
      BLTextView btnServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceAgreement == null) {
        break missingId;
      }

      id = R.id.btn_update;
      BLTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      // Reached only with all seven views found. The cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBack, btnLogout,
          btnPrivacyAgreement, btnSafeConfig, btnServiceAgreement, btnUpdate, textVersion);
    }
    // A missing btn_update gives "Missing required view with ID:
    // com.velvitor.teacherclient:id/btn_update".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
