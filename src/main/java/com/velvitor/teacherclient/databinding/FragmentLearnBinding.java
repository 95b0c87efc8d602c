/*
 * Holds typed references to every required view of the fragment_learn layout, with the bind_school
 * child wrapped in a nested LayoutNoSchoolBinding. An instance comes either from inflate, which
 * builds the view tree and then calls bind, or from bind on a tree that already exists. bind
 * resolves each id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Because of that, any instance it returns has every field set.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class FragmentLearnBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second binding object built from the bind_school child view, not the raw view, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final LayoutNoSchoolBinding bindSchool;

  @NonNull
  public final ImageView btnMsg;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final FontTextView holderTitle;

  @NonNull
  public final ImageView icNotification;

  @NonNull
  public final RecyclerView msgRv;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbNotBack;

  @NonNull
  public final RadioButton rbRead;

  @NonNull
  public final RadioButton rbUnread;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RadioGroup rgLearn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentLearnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoSchoolBinding bindSchool, @NonNull ImageView btnMsg,
      @NonNull TextView btnSearch, @NonNull FontTextView holderTitle,
      @NonNull ImageView icNotification, @NonNull RecyclerView msgRv, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbNotBack, @NonNull RadioButton rbRead, @NonNull RadioButton rbUnread,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RadioGroup rgLearn) {
    this.rootView = rootView;
    this.bindSchool = bindSchool;
    this.btnMsg = btnMsg;
    this.btnSearch = btnSearch;
    this.holderTitle = holderTitle;
    this.icNotification = icNotification;
    this.msgRv = msgRv;
    this.rbAll = rbAll;
    this.rbNotBack = rbNotBack;
    this.rbRead = rbRead;
    this.rbUnread = rbUnread;
    this.refreshLayout = refreshLayout;
    this.rgLearn = rgLearn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still handed to the inflater with attach set to false, so it can build layout
    // params for the root from that parent. Attaching, when asked, happens separately through
    // addView.
    View root = inflater.inflate(R.layout.fragment_learn, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found. The return inside runs only when all twelve lookups succeed.
    missingId: {
      id = R.id.bind_school;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id.
      View bindSchool = ViewBindings.findChildViewById(rootView, id);
      if (bindSchool == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before any later id is
      // checked.
      LayoutNoSchoolBinding bindSchool1 = LayoutNoSchoolBinding.bind(bindSchool);

      id = R.id.btn_msg;
      ImageView btnMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnMsg == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.holder_title;
      FontTextView holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.ic_notification;
      ImageView icNotification = ViewBindings.findChildViewById(rootView, id);
      if (icNotification == null) {
        break missingId;
      }

      id = R.id.msg_rv;
      RecyclerView msgRv = ViewBindings.findChildViewById(rootView, id);
      if (msgRv == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_not_back;
      RadioButton rbNotBack = ViewBindings.findChildViewById(rootView, id);
      if (rbNotBack == null) {
        break missingId;
      }

      id = R.id.rb_read;
      RadioButton rbRead = ViewBindings.findChildViewById(rootView, id);
      if (rbRead == null) {
        break missingId;
      }

      id = R.id.rb_unread;
      RadioButton rbUnread = ViewBindings.findChildViewById(rootView, id);
      if (rbUnread == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rg_learn;
      RadioGroup rgLearn = ViewBindings.findChildViewById(rootView, id);
      if (rgLearn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLearnBinding((ConstraintLayout) rootView, bindSchool1, btnMsg, btnSearch,
          holderTitle, icNotification, msgRv, rbAll, rbNotBack, rbRead, rbUnread, refreshLayout,
          rgLearn);
    }
    // Reached only through a break. For example, if every view up to holder_title exists but
    // ic_notification does not, id holds R.id.ic_notification and the message ends with its full
    // resource name in package:type/entry form, ending in id/ic_notification.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
