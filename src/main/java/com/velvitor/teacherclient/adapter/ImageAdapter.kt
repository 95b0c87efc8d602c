/*
 * Manages an editable image grid. Each TeacherImage row shows a remote image with a delete button,
 * and one add tile (linkAddress "add") shows a local drawable with no delete button. A delete
 * removes the row, records its id for getDelIds and restores the add tile if none is left.
 * getImageUrls returns the remaining real images as full URLs.
 */
package com.velvitor.teacherclient.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvitor.teacherclient.R
import com.velvitor.teacherclient.vo.TeacherImage
import timber.log.Timber

class ImageAdapter : BaseQuickAdapter<TeacherImage, BaseViewHolder>(R.layout.item_image_add_layout) {

    private val delImageIds: ArrayList<Int> = arrayListOf()

    /**
     * Sentinel add tile; each check for it compares linkAddress with "add".
     */
    val addItem = TeacherImage("", "add", -1)

    override fun addData(position: Int, newData: Collection<TeacherImage>) {
        super.addData(position, newData)
        // After a positional insert leaves ten or more rows, the add tile is dropped. For example,
        // eight images plus the tile plus one new image gives ten rows, so the tile goes and nine
        // images remain.
        if (data.size >= 10) {
            remove(addItem)
        }

    }

    fun getImageUrls(): ArrayList<String> {
        return data.filter { it.linkAddress != "add" }
            .map {
                getImagePath(it.linkAddress)
            }
            .run {
                ArrayList(this)
            }
    }

    fun insertIndex() : Int{
        // Index of the last row, so inserting there puts new images before a trailing add tile.
        // For example, three images plus the tile gives 3, and an empty list gives 0.
        val index = data.size-1
        return if (index<0) 0 else index
    }

    fun getImagePath(path: String): String {
        var p = path
        // Only paths containing this fragment get the media host prepended; any other value is
        // returned as is.
        if (p.contains("xmy/image")) {
            p = "http://media.cos.example/%s".format(path)
        }
        return p
    }

    fun getDelIds() : String {
        // Removes duplicate recorded ids and drops -2 before joining, so [5, 7, 5] gives "5,7".
        return delImageIds.toSet()
            .filter { it != -2 }
            .joinToString(",")
    }

    override fun convert(holder: BaseViewHolder, item: TeacherImage) {
        val myImg = holder.getView<ImageView>(R.id.my_img)
        val delImg = holder.getView<ImageView>(R.id.del_img)

        val url = item.linkAddress
        val realUrl = getImagePath(url)

        val load: Any = if (url=="add") R.drawable.ic_btn_add_image else realUrl

        Coil.imageLoader(myImg.context)
            .enqueue(ImageRequest.Builder(myImg.context).data(load).target(myImg).build())

        Timber.d("图片地址=${realUrl}")

        delImg.visibility = if(url=="add") View.GONE else View.VISIBLE
        delImg.setOnClickListener {
            delImageIds.add(item.id)
            // layoutPosition is read when the click happens, so the row removed is where this item
            // sits now, not where it was when bound.
            removeAt(holder.layoutPosition)

            // 没有添加项时重新加上添加项
            if (data.none { it.linkAddress == "add" }) {
                addData(addItem)
            }

        }

    }

}
