/*
 * Binds activity_preview_banner, a layout whose only element is a Banner, so the root and the
 * single exposed view are the same object and bind performs no child lookups.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvitor.teacherclient.R;
import com.youth.banner.Banner;

public final class ActivityPreviewBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  @NonNull
  public final Banner previewBanner;

  private ActivityPreviewBannerBinding(@NonNull Banner rootView, @NonNull Banner previewBanner) {
    this.rootView = rootView;
    this.previewBanner = previewBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBannerBinding bind(@NonNull View rootView) {
    // With no ID lookups that could fail, a null root is the only missing-view case, and it is
    // reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top-level view is not a Banner; after it,
    // previewBanner and rootView refer to one instance.
    Banner previewBanner = (Banner) rootView;

    return new ActivityPreviewBannerBinding((Banner) rootView, previewBanner);
  }
}
