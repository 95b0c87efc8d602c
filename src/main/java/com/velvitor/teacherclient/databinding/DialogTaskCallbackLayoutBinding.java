/*
 * Binds dialog_task_callback_layout, whose root ConstraintLayout also carries a view ID and is
 * therefore exposed twice. It appears as the private root returned by getRoot and as the public
 * rootView field. inflate builds the tree detached and delegates to bind. bind looks up five
 * children in order, takes the root by a direct cast instead of a search, and throws naming the
 * first child ID that is missing.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class DialogTaskCallbackLayoutBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this copy is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnCommit;

  @NonNull
  public final RecyclerView imgRv;

  /**
   * Filled from the root itself, not found among the children, so it is never a separate nested
   * layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText textContent;

  @NonNull
  public final TextView textRequirement;

  /**
   * Receives the root twice, as root and as rootView, both from bind.
   */
  private DialogTaskCallbackLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnCommit, @NonNull RecyclerView imgRv,
      @NonNull ConstraintLayout rootView, @NonNull EditText textContent,
      @NonNull TextView textRequirement) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnCommit = btnCommit;
    this.imgRv = imgRv;
    this.rootView = rootView;
    this.textContent = textContent;
    this.textRequirement = textRequirement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTaskCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCallbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the ConstraintLayout that bind casts
    // twice.
    View root = inflater.inflate(R.layout.dialog_task_callback_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCallbackLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Only five children are checked by ID. Each assignment to id precedes its lookup, so after a
    // break id names the failing view.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      BLTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so this view is taken by a cast. The
      // cast cannot hit the missing-ID path; if the root is not a ConstraintLayout, it throws
      // ClassCastException here instead.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text_content;
      EditText textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_requirement;
      TextView textRequirement = ViewBindings.findChildViewById(rootView, id);
      if (textRequirement == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same instance, so root and rootView end up
      // pointing at one view.
      return new DialogTaskCallbackLayoutBinding((ConstraintLayout) rootView, btnCancel, btnCommit,
          imgRv, rootView_, textContent, textRequirement);
    }
    // Reached only through a break. The resource name of id, for example ending in
    // id/text_requirement, is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
