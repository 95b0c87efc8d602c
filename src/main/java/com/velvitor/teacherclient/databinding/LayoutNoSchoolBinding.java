/*
 * Turns the layout_no_school resource into a holder of its ConstraintLayout root and one
 * FontTextView. This uses the same holder_text ID as LayoutNoDataBinding, but with a different
 * layout and root type. The inflate overloads pass the tree to bind, which finds the child or
 * throws.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class LayoutNoSchoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView holderText;

  private LayoutNoSchoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView holderText) {
    this.rootView = rootView;
    this.holderText = holderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the root is not attached at this point.
    View root = inflater.inflate(R.layout.layout_no_school, parent, false);
    // If true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSchoolBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report it by its resource name.
    int id;
    missingId: {
      id = R.id.holder_text;
      FontTextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      return new LayoutNoSchoolBinding((ConstraintLayout) rootView, holderText);
    }
    // Reached only when holder_text was not found under rootView; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
