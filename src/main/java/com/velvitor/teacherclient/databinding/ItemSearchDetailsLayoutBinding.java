/*
 * Turns the item_search_details_layout resource into a holder of its LinearLayout root, a TextView
 * and a FontTextView. The inflate overloads inflate the tree and pass it to bind. bind finds both
 * children or throws with the missing one's resource name.
 */
package com.velvitor.teacherclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ItemSearchDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchContent;

  @NonNull
  public final FontTextView searchTitle;

  private ItemSearchDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchContent, @NonNull FontTextView searchTitle) {
    this.rootView = rootView;
    this.searchContent = searchContent;
    this.searchTitle = searchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_details_layout, parent, false);
    // If this is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDetailsLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.search_content;
      TextView searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_title;
      // The lookup's type is taken from this variable, so a view with this ID that is not a
      // FontTextView makes the assignment throw ClassCastException.
      FontTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      return new ItemSearchDetailsLayoutBinding((LinearLayout) rootView, searchContent, searchTitle);
    }
    // If search_content is present but search_title is not, id was reassigned before the break and
    // the message names search_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
