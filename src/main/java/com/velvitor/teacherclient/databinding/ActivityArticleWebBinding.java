/*
 * Binds the activity_article_web layout, whose root is a LinearLayout, to typed fields for a
 * FrameLayout and a FancyWeb view. Both inflate overloads build the tree and delegate to bind,
 * which either finds both views by id or throws, naming the first one that is absent.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvitor.teacherclient.R;
import com.velvitor.teacherclient.view.FancyWeb;

public final class ActivityArticleWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout userBackContainer;

  @NonNull
  public final FancyWeb web;

  /**
   * Called only from bind, once both lookups have returned non-null.
   */
  private ActivityArticleWebBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout userBackContainer, @NonNull FancyWeb web) {
    this.rootView = rootView;
    this.userBackContainer = userBackContainer;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout root. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_article_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleWebBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.user_back_container;
      FrameLayout userBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBackContainer == null) {
        break missingId;
      }

      id = R.id.web;
      FancyWeb web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityArticleWebBinding((LinearLayout) rootView, userBackContainer, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
