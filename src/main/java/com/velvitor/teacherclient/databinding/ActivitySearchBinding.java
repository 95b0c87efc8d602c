/*
 * Wraps the activity_search layout in an object with seven typed, final child-view fields plus its
 * ConstraintLayout root. Either inflate overload turns the layout into a view tree and passes its
 * top view to bind. bind looks each child up by id, one after another, and stops at the first
 * lookup that returns null. It then throws with that view's resource name; when every lookup
 * succeeds, it builds the binding through the private constructor. Callers then read the fields
 * directly and use getRoot as the content view.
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

import com.prirelin.view.FontTextView;
import com.velvitor.teacherclient.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnClearEditor;

  @NonNull
  public final EditText editorSearch;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final TextView holderText;

  @NonNull
  public final FontTextView pageTitle;

  /**
   * Private constructor, so bind is the only way in. The argument order must match the field order
   * used in bind's return statement, or views would be assigned to the wrong fields.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClear, @NonNull ImageView btnClearEditor,
      @NonNull EditText editorSearch, @NonNull RecyclerView historyRv,
      @NonNull TextView holderText, @NonNull FontTextView pageTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnClearEditor = btnClearEditor;
    this.editorSearch = editorSearch;
    this.historyRv = historyRv;
    this.holderText = holderText;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which leaves the root without parent-derived layout params
    // and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own top view. If it were
    // true, inflate would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labeled block and set before every break, so after the block it
    // still holds the id whose lookup failed. Success returns from inside the block, so the code
    // after it runs only on a miss.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns whatever View subtype the assignment asks for. A view with this
      // id that is not an ImageView throws ClassCastException here instead of yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_clear_editor;
      ImageView btnClearEditor = ViewBindings.findChildViewById(rootView, id);
      if (btnClearEditor == null) {
        break missingId;
      }

      id = R.id.editor_search;
      EditText editorSearch = ViewBindings.findChildViewById(rootView, id);
      if (editorSearch == null) {
        break missingId;
      }

      id = R.id.history_rv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.holder_text;
      TextView holderText = ViewBindings.findChildViewById(rootView, id);
      if (holderText == null) {
        break missingId;
      }

      id = R.id.page_title;
      FontTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The cast throws ClassCastException if
      // the top view is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, btnBack, btnClear,
          btnClearEditor, editorSearch, historyRv, holderText, pageTitle);
    }
    // For a missing holder_text, id ends as R.id.holder_text and the message reads "Missing
    // required view with ID: com.velvitor.teacherclient:id/holder_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
