/*
 * Binds the activity_article_media layout. inflate builds the tree and hands its root to bind,
 * which looks up a RecyclerView, a StandardGSYVideoPlayer, an ImageView and a FrameLayout by id
 * and stores them with the root in final fields. A missing id stops bind with an exception that
 * names it, so a constructed binding always holds all four views.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velvitor.teacherclient.R;

public final class ActivityArticleMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaRv;

  @NonNull
  public final StandardGSYVideoPlayer player;

  @NonNull
  public final ImageView previewImg;

  @NonNull
  public final FrameLayout userBackContainer;

  /**
   * Private, and reached only from bind after all four lookups return non-null.
   */
  private ActivityArticleMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaRv, @NonNull StandardGSYVideoPlayer player,
      @NonNull ImageView previewImg, @NonNull FrameLayout userBackContainer) {
    this.rootView = rootView;
    this.mediaRv = mediaRv;
    this.player = player;
    this.previewImg = previewImg;
    this.userBackContainer = userBackContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's layout params apply while the returned
    // view stays the layout root that bind needs. Attaching happens below only when asked for, and
    // it then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleMediaBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if media_rv and player are found but preview_img is not, the break leaves id at
    // R.id.preview_img, and that name ends up in the message.
    missingId: {
      id = R.id.media_rv;
      RecyclerView mediaRv = ViewBindings.findChildViewById(rootView, id);
      if (mediaRv == null) {
        break missingId;
      }

      id = R.id.player;
      StandardGSYVideoPlayer player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.preview_img;
      ImageView previewImg = ViewBindings.findChildViewById(rootView, id);
      if (previewImg == null) {
        break missingId;
      }

      id = R.id.user_back_container;
      FrameLayout userBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBackContainer == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the lookups have passed.
      return new ActivityArticleMediaBinding((ConstraintLayout) rootView, mediaRv, player,
          previewImg, userBackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
