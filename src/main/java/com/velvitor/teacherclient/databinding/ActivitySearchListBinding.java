/*
 * Wraps the activity_search_list layout in an object holding eight required child views, including
 * a SmartRefreshLayout, a RecyclerView and an EditText, plus the ConstraintLayout root. The two
 * inflate overloads differ only in how the root is parented; both finish by calling bind. bind
 * looks up each child by id, in the same order as the fields, and builds the binding only after
 * all eight are found. On the first null result, bind converts the failed id to its resource name
 * and throws NullPointerException, so a layout/binding mismatch surfaces at inflate time rather
 * than on first use of a field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClearEditor;

  @NonNull
  public final EditText editorSearch;

  @NonNull
  public final FontTextView pageTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final TextView tvSearchCount;

  @NonNull
  public final BLTextView tvSearchFrom;

  /**
   * Private, so instances exist only through bind. The nine arguments line up by position with the
   * fields, and bind passes them in that same order.
   */
  private ActivitySearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClearEditor, @NonNull EditText editorSearch,
      @NonNull FontTextView pageTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView searchRv, @NonNull TextView tvSearchCount,
      @NonNull BLTextView tvSearchFrom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearEditor = btnClearEditor;
    this.editorSearch = editorSearch;
    this.pageTitle = pageTitle;
    this.refreshLayout = refreshLayout;
    this.searchRv = searchRv;
    this.tvSearchCount = tvSearchCount;
    this.tvSearchFrom = tvSearchFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate. The root's own layout_ attributes have no
    // parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return this layout's top view. Passing true
    // would return parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    // Requires a non-null parent when true, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The block is left normally only by a break; a full set of views returns from inside it. id
    // is assigned before each break, so after the block it holds exactly the id whose lookup gave
    // null.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear_editor;
      ImageView btnClearEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEditor == null) {
        break missingId;
      }

      id = R.id.editor_search;
      // The result's type comes from the assignment. If the view with editor_search is not an
      // EditText, this line throws ClassCastException rather than breaking out.
      EditText editorSearch = ViewBindings.findChildViewById(rootView, id);
      if (editorSearch == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Looked up like any other child. findChildViewById searches the subtree under rootView, so
      // search_rv is found here even if it is nested inside refresh_layout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_rv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      id = R.id.tv_search_from;
      BLTextView tvSearchFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchFrom == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A top view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySearchListBinding((ConstraintLayout) rootView, btnBack, btnClearEditor,
          editorSearch, pageTitle, refreshLayout, searchRv, tvSearchCount, tvSearchFrom);
    }
    // getResourceName turns the int id back into a readable name such as
    // "com.velvitor.teacherclient:id/search_rv" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
