/*
 * Binds the views of the fragment_user layout, such as the user info, school and settings
 * controls, the avatar, name and phone, under a ConstraintLayout root. inflate builds the tree and
 * delegates to bind. bind resolves all eight ids in a fixed order, so it either returns an
 * instance with every view set or throws a NullPointerException naming the first absent id.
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
import com.noober.background.view.BLView;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class FragmentUserBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain BLView, not a text view, so it carries no text of its own.
   */
  @NonNull
  public final BLView btnUserInfo;

  @NonNull
  public final BLTextView btnUserSchool;

  @NonNull
  public final BLTextView btnUserSettings;

  @NonNull
  public final FontTextView holderText;

  @NonNull
  public final TextView textOperation;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * Private, so every instance passes through bind's lookups.
   */
  private FragmentUserBinding(@NonNull ConstraintLayout rootView, @NonNull BLView btnUserInfo,
      @NonNull BLTextView btnUserSchool, @NonNull BLTextView btnUserSettings,
      @NonNull FontTextView holderText, @NonNull TextView textOperation,
      @NonNull ImageView userAvatar, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.btnUserInfo = btnUserInfo;
    this.btnUserSchool = btnUserSchool;
    this.btnUserSettings = btnUserSettings;
    this.holderText = holderText;
    this.textOperation = textOperation;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag here is always false; the parent, if any, only shapes the layout params. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. The order
    // of lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.btn_user_info;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException and is not reported as missing.
      BLView btnUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUserInfo == null) {
        break missingId;
      }

      id = R.id.btn_user_school;
      BLTextView btnUserSchool = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSchool == null) {
        break missingId;
      }

      id = R.id.btn_user_settings;
      BLTextView btnUserSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnUserSettings == null) {
        break missingId;
      }

      // findChildViewById returns null when no descendant of the root carries holder_text.
      id = R.id.holder_text;
      FontTextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = R.id.text_operation;
      TextView textOperation = ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentUserBinding((ConstraintLayout) rootView, btnUserInfo, btnUserSchool,
          btnUserSettings, holderText, textOperation, userAvatar, userName, userPhone);
    }
    // Only a break reaches this. For example, if all views exist except user_phone, id holds
    // R.id.user_phone and the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
