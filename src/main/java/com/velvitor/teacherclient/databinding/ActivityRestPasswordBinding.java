/*
 * Wraps the activity_rest_password layout in an object with one typed field for each required
 * child view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and either returns a new binding or throws, naming the first
 * view it could not find. Instances come only from bind, so every public field is set once and is
 * non-null for the life of the binding.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class ActivityRestPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final BLEditText editorNewPassword;

  @NonNull
  public final BLEditText editorOldPassword;

  /**
   * Private, so bind is the only way to build an instance, and bind passes in only views it has
   * already checked for null.
   */
  private ActivityRestPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull BLTextView btnOk,
      @NonNull BLEditText editorNewPassword, @NonNull BLEditText editorOldPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOk = btnOk;
    this.editorNewPassword = editorNewPassword;
    this.editorOldPassword = editorOldPassword;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout. The value is the same view that
   * bind received and cast, so it is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. Passing true would make
    // inflate return parent instead of this layout's top view. A non-null parent still supplies
    // layout params, and the view is added separately below so that bind gets the right root.
    View root = inflater.inflate(R.layout.activity_rest_password, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      BLTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.editor_new_password;
      BLEditText editorNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorNewPassword == null) {
        break missingId;
      }

      id = R.id.editor_old_password;
      BLEditText editorOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editorOldPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout. It
      // runs only after all four lookups have succeeded.
      return new ActivityRestPasswordBinding((ConstraintLayout) rootView, btnBack, btnOk,
          editorNewPassword, editorOldPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
