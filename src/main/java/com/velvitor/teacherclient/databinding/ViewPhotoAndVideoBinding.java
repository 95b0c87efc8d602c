/*
 * Turns the view_photo_and_video resource into a holder of its FrameLayout root, a PhotoView and a
 * StandardGSYVideoPlayer. Both inflate overloads end in bind, which finds photo_view and then
 * video_view. bind throws at the first one that is missing.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velvitor.teacherclient.R;

public final class ViewPhotoAndVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  private ViewPhotoAndVideoBinding(@NonNull FrameLayout rootView, @NonNull PhotoView photoView,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoAndVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params without attaching it there.
    View root = inflater.inflate(R.layout.view_photo_and_video, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoAndVideoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A view with this ID that is not a StandardGSYVideoPlayer makes the assignment throw
      // ClassCastException, not the missing-view error.
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ViewPhotoAndVideoBinding((FrameLayout) rootView, photoView, videoView);
    }
    // If photo_view is absent, the break happens before video_view is checked, so only photo_view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
