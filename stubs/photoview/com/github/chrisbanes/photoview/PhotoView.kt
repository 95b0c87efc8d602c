// Stand-in for PhotoView, written for this project from the app's calls: PreviewBannerActivity and
// ViewPhotoAndVideoBinding use it only as an ImageView (Coil target, click listener, visibility),
// so it is a plain AppCompatImageView that layouts can inflate.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
