/*
 * Binds the views of the fragment_teacher_back layout, which holds a group, a commit button, an
 * expand icon, an image list and two text views under a ConstraintLayout root. The root is stored
 * twice: once privately for getRoot and once as the public rootView field. bind finds each child
 * by id in order and throws a NullPointerException naming the first absent id.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.velvitor.teacherclient.R;

public final class FragmentTeacherBackBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group backGroup;

  @NonNull
  public final BLTextView btnCommit;

  @NonNull
  public final ImageView btnExpand;

  @NonNull
  public final RecyclerView imgRv;

  /**
   * Refers to the same ConstraintLayout as root, because bind passes the cast root view for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText textContent;

  @NonNull
  public final TextView textRequirement;

  /**
   * Private, so only bind can create an instance, after all six child lookups have passed.
   */
  private FragmentTeacherBackBinding(@NonNull ConstraintLayout root, @NonNull Group backGroup,
      @NonNull BLTextView btnCommit, @NonNull ImageView btnExpand, @NonNull RecyclerView imgRv,
      @NonNull ConstraintLayout rootView, @NonNull EditText textContent,
      @NonNull TextView textRequirement) {
    this.root = root;
    this.backGroup = backGroup;
    this.btnCommit = btnCommit;
    this.btnExpand = btnExpand;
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
  public static FragmentTeacherBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_teacher_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that could not be found.
    missingId: {
      id = R.id.back_group;
      // findChildViewById returns null when no descendant has this id.
      Group backGroup = ViewBindings.findChildViewById(rootView, id);
      if (backGroup == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      BLTextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before text_content is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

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

      // root and rootView1 are the same object cast twice, which is why the two fields are always
      // identical.
      return new FragmentTeacherBackBinding((ConstraintLayout) rootView, backGroup, btnCommit,
          btnExpand, imgRv, rootView1, textContent, textRequirement);
    }
    // Only a break reaches this. If text_requirement is absent, the message ends with that id's
    // resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
