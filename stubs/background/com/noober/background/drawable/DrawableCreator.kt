// Stand-in for the BackgroundLibrary DrawableCreator, written for this project from the app's calls:
// MainActivity builds its tab backgrounds with
// DrawableCreator.Builder().setCornersRadius(Float, Float, Float, Float).setSolidColor(Int).build().
// build() returns a real GradientDrawable with that fill colour and those corners.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableCreator {
    class Builder {
        private var radii: FloatArray? = null
        private var solidColor: Int? = null

        /** Corner radii in pixels, in this order: bottom left, bottom right, top left, top right. */
        fun setCornersRadius(
            bottomLeftRadius: Float,
            bottomRightRadius: Float,
            topLeftRadius: Float,
            topRightRadius: Float
        ): Builder {
            // GradientDrawable takes x/y pairs clockwise from the top left corner.
            radii = floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
            return this
        }

        fun setSolidColor(color: Int): Builder {
            solidColor = color
            return this
        }

        fun build(): Drawable {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            solidColor?.let { drawable.setColor(it) }
            radii?.let { drawable.cornerRadii = it }
            return drawable
        }
    }
}
