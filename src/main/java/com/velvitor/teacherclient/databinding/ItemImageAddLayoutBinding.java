/*
 * Binds the item_image_add_layout layout, which has two ImageViews, del_img and my_img, under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind. bind either returns both
 * views or throws a NullPointerException naming the first id it cannot find.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitor.teacherclient.R;

public final class ItemImageAddLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImg;

  @NonNull
  public final ImageView myImg;

  private ItemImageAddLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delImg,
      @NonNull ImageView myImg) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.myImg = myImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only shapes layout params; addView does
    // any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // del_img is checked first, so if both views are absent, del_img is the one reported.
    missingId: {
      id = R.id.del_img;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = R.id.my_img;
      ImageView myImg = ViewBindings.findChildViewById(rootView, id);
      if (myImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemImageAddLayoutBinding((ConstraintLayout) rootView, delImg, myImg);
    }
    // Only a break reaches this. If my_img is absent, id holds R.id.my_img and the message ends
    // with its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
