/*
 * Binds a layout whose root is itself a FancyWeb, so the single exposed view and the root are the
 * same object and no child lookup is needed.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvitor.teacherclient.R;
import com.velvitor.teacherclient.view.FancyWeb;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final FancyWeb rootView;

  @NonNull
  public final FancyWeb fancyWeb;

  /**
   * Both arguments are the same instance, passed twice by bind.
   */
  private ActivityWebPageBinding(@NonNull FancyWeb rootView, @NonNull FancyWeb fancyWeb) {
    this.rootView = rootView;
    this.fancyWeb = fancyWeb;
  }

  @Override
  @NonNull
  public FancyWeb getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the FancyWeb element of the layout, not the parent.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an NPE with a clear message before the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root view is not a FancyWeb.
    FancyWeb fancyWeb = (FancyWeb) rootView;

    return new ActivityWebPageBinding((FancyWeb) rootView, fancyWeb);
  }
}
