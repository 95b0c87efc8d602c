/*
 * Helpers for RecyclerView item decorations and for the picture selector's look. The divider
 * helpers draw a drawable resource between vertical list items, and the space helpers add fixed
 * offsets around each item. Activity and Fragment variants differ only in where the context comes
 * from. getPickerWxStyle builds three sub-styles from app resources and attaches them to a new
 * PictureSelectorStyle.
 */
package com.velvitor.teacherclient.tools

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil
import com.prirelin.common.dip
import com.velvitor.teacherclient.R

fun Activity.getDivider(id: Int): RecyclerView.ItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
    // The non-null assertion throws if the resource id resolves to no drawable, so an invalid id
    // fails at creation rather than at drawing time.
    setDrawable(ContextCompat.getDrawable(this@getDivider, id)!!)
}

/**
 * requireContext() throws if the fragment is not attached, so call this only after attachment.
 */
fun Fragment.getDivider(id: Int): RecyclerView.ItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
    setDrawable(ContextCompat.getDrawable(requireContext(), id)!!)
}

/**
 * Each argument is passed through dip when offsets are computed. The same offsets apply to every
 * item, so two neighbours are separated by dip(bottom) plus dip(top), not by either value alone.
 */
fun Activity.getSpaceDivider(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): RecyclerView.ItemDecoration {
    return object :RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = dip(left)
            outRect.top = dip(top)
            outRect.right = dip(right)
            outRect.bottom = dip(bottom)
        }
    }


}

/**
 * Same offsets as the Activity version, with dip resolved on the fragment; the values are read
 * again for each item, so they are used at layout time and not when the decoration is created.
 */
fun Fragment.getSpaceDivider(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): RecyclerView.ItemDecoration = object :RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = dip(left)
        outRect.top = dip(top)
        outRect.right = dip(right)
        outRect.bottom = dip(bottom)
    }
}

/**
 * Returns a new style object on each call; every color and string is read through the given
 * context, so the context must be able to resolve these resources.
 */
fun getPickerWxStyle(context: Context): PictureSelectorStyle {
    val style = PictureSelectorStyle()
    val mainStyle = SelectMainStyle().apply {
        setSelectNumberStyle(true)
        setPreviewSelectNumberStyle(false)
        setPreviewDisplaySelectGallery(true)
        setSelectBackground(R.drawable.ps_default_num_selector)
        setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        setSelectNormalTextColor(context.getColor(R.color.ps_color_53575e))
        setSelectNormalText("完成")
        setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
        // The gallery item size and the right margin are given in dp and converted to pixels here
        // through DensityUtil, while the text sizes are passed as plain numbers.
        setAdapterPreviewGalleryItemSize(DensityUtil.dip2px(context, 52f))
        setPreviewSelectText("选择")
        setPreviewSelectTextSize(14)
        setPreviewSelectTextColor(context.getColor(R.color.white))
        setPreviewSelectMarginRight(DensityUtil.dip2px(context, 6f))
        setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
        setSelectText(context.getString(R.string.ps_send_num))
        setSelectTextColor(context.getColor(R.color.white))
        setMainListBackgroundColor(context.getColor(R.color.black))
        // These three flags set how the complete and select controls are placed and whether grid
        // items include edge spacing.
        isCompleteSelectRelativeTop = true
        isPreviewSelectRelativeBottom = true
        isAdapterItemIncludeEdge = false
    }

    val titleStyle = TitleBarStyle().apply {
        isHideCancelButton = true
        isAlbumTitleRelativeLeft = true
        setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
        setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
    }

    val bottomStyle = BottomNavBarStyle().apply {
        setBottomPreviewNarBarBackgroundColor(context.getColor(R.color.ps_color_half_grey))
        setBottomPreviewNormalText("预览")
        setBottomPreviewNormalTextColor(context.getColor(R.color.ps_color_9b))
        setBottomPreviewNormalTextSize(16)
        isCompleteCountTips = false
        setBottomPreviewSelectText(context.getString(R.string.ps_preview_num))
        setBottomPreviewSelectTextColor(context.getColor(R.color.white))
    }

    // The sub-styles take effect only once they are attached to the returned style; until then
    // they are standalone objects.
    style.run {
        setTitleBarStyle(titleStyle)
        setBottomBarStyle(bottomStyle)
        setSelectMainStyle(mainStyle)
    }
    return style
}
