/*
 * Binds the activity_guild layout, whose root is a FrameLayout, to an ImageView and a BLTextView
 * found by id. inflate builds the tree and delegates to bind, which throws naming the first id
 * that is absent, so an instance always has both views.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class ActivityGuildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final BLTextView tvJump;

  /**
   * Called only from bind, once iv_ad and tv_jump have both been found.
   */
  private ActivityGuildBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull BLTextView tvJump) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_guild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuildBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if iv_ad is found but tv_jump is not, the break leaves id at R.id.tv_jump, and that
    // name goes into the message.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      BLTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout.
      return new ActivityGuildBinding((FrameLayout) rootView, ivAd, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
