/*
 * Inflates or wraps the base title layout and holds typed references to its back image, content
 * container frame and title text. Both inflate overloads end in bind, which looks up the three
 * children by id and casts the root view to a LinearLayout. Fields are set once in the private
 * constructor and never change.
 */
package com.prirelin.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirelin.foundation.R;

public final class BaseTitleLayoutBinding implements ViewBinding {
    public final ImageView back;
    public final FrameLayout contentContainer;
    private final LinearLayout rootView;
    public final TextView title;

    private BaseTitleLayoutBinding(LinearLayout linearLayout, ImageView imageView,
            FrameLayout frameLayout, TextView textView) {
        this.rootView = linearLayout;
        this.back = imageView;
        this.contentContainer = frameLayout;
        this.title = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static BaseTitleLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static BaseTitleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs; the view is then added to the parent by hand only when attachToParent is
        // set.
        View inflate = layoutInflater.inflate(R.layout.base_title_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static BaseTitleLayoutBinding bind(View view) {
        // The id variable holds the lookup in progress, so the exception names the first missing
        // view. For example, if back is found but content_container is not, the message names
        // content_container.
        int id = R.id.back;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.content_container;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    // The root view itself must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return new BaseTitleLayoutBinding((LinearLayout) view, imageView, frameLayout,
                            textView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
