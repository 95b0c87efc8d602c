/*
 * Binds the item_article_media_layout layout, whose root is itself the only view, an ImageView, so
 * bind needs no child lookups.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvitor.teacherclient.R;

public final class ItemArticleMediaLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final ImageView mediaImageView;

  private ItemArticleMediaLayoutBinding(@NonNull ImageView rootView,
      @NonNull ImageView mediaImageView) {
    this.rootView = rootView;
    this.mediaImageView = mediaImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleMediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_article_media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleMediaLayoutBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this check is the only place a null root is reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not an ImageView.
    ImageView mediaImageView = (ImageView)rootView;

    return new ItemArticleMediaLayoutBinding((ImageView) rootView, mediaImageView);
  }
}
