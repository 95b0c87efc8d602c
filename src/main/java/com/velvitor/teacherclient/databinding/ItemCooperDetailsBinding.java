/*
 * Binds the item_cooper_details layout: a LinearLayout root with two text views for the user's
 * name and account, a callback text and a finish icon. inflate builds the view tree and passes it
 * to bind. bind finds the four children in a fixed order, then either returns a fully set instance
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitor.teacherclient.R;

public final class ItemCooperDetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCallback;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind creates instances, after all four lookups succeed.
   */
  private ItemCooperDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCallback,
      @NonNull ImageView btnFinish, @NonNull TextView userAccount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnCallback = btnCallback;
    this.btnFinish = btnFinish;
    this.userAccount = userAccount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCooperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCooperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cooper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCooperDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so when a break exits, id names the view that was not found.
    missingId: {
      id = R.id.btn_callback;
      // findChildViewById returns null when no descendant has this id, and the result is cast to
      // TextView on assignment.
      TextView btnCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnCallback == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.user_account;
      TextView userAccount = ViewBindings.findChildViewById(rootView, id);
      if (userAccount == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCooperDetailsBinding((LinearLayout) rootView, btnCallback, btnFinish,
          userAccount, userName);
    }
    // Only a break reaches this. If user_account is missing, id still holds R.id.user_account and
    // the message ends with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
