/*
 * Gives typed access to the nine child views of the activity_info layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up each required
 * child by ID and calls the private constructor only once every lookup has succeeded. An instance
 * therefore always holds all nine views. If a view is absent, bind ends with a
 * NullPointerException naming the first missing ID, and a root that is not a ConstraintLayout
 * fails at the cast.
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

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnSetAvatar;

  @NonNull
  public final BLTextView btnSetEmail;

  @NonNull
  public final BLTextView btnSetName;

  @NonNull
  public final BLTextView holderAccount;

  @NonNull
  public final TextView textAccount;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final ImageView userAvatar;

  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull BLTextView btnSetAvatar, @NonNull BLTextView btnSetEmail,
      @NonNull BLTextView btnSetName, @NonNull BLTextView holderAccount,
      @NonNull TextView textAccount, @NonNull TextView textEmail, @NonNull TextView textName,
      @NonNull ImageView userAvatar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSetAvatar = btnSetAvatar;
    this.btnSetEmail = btnSetEmail;
    this.btnSetName = btnSetName;
    this.holderAccount = holderAccount;
    this.textAccount = textAccount;
    this.textEmail = textEmail;
    this.textName = textName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the root gets no layout params from one, and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params for the root, while
    // attaching is done separately below. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this labeled block leaves id holding
    // the first view, in this order, that was not found.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_set_avatar;
      BLTextView btnSetAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAvatar == null) {
        break missingId;
      }

      id = R.id.btn_set_email;
      BLTextView btnSetEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSetEmail == null) {
        break missingId;
      }

      id = R.id.btn_set_name;
      BLTextView btnSetName = ViewBindings.findChildViewById(rootView, id);
      if (btnSetName == null) {
        break missingId;
      }

      id = R.id.holder_account;
      BLTextView holderAccount = ViewBindings.findChildViewById(rootView, id);
      if (holderAccount == null) {
        break missingId;
      }

      id = R.id.text_account;
      TextView textAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAccount == null) {
        break missingId;
      }

      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      return new ActivityInfoBinding((ConstraintLayout) rootView, btnBack, btnSetAvatar, btnSetEmail,
          btnSetName, holderAccount, textAccount, textEmail, textName, userAvatar);
    }
    // getResourceName maps the int back to a name of the form package:id/entry, so a missing
    // btn_back shows up as one ending in id/btn_back in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
