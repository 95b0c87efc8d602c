/*
 * Carries one task item and makes it Parcelable, so it can be passed between Android components.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in exactly that order. The CREATOR field exposes Creator where the Android framework looks for
 * it.
 */
package com.velvitor.teacherclient.vo

import android.os.Parcel
import android.os.Parcelable

data class TaskItem(val id: Int,
                    val expired: Int,
                    val startTime: String,//任务开始时间
                    val endTime: String,//任务截至时间
                    val createTime: String,//任务创建时间
                    val totalTaskNum: Int,//任务总数
                    val shareTitle: String,//分享标题
                    val readCode: Int, //阅读hash值
                    val status: Int, //任务状态
                    val todoId: Int?,
                    val content: String? = "",
                    val cooperationJob: Int = -1//默认为-1
) : Parcelable {

    // Parcelable Methods ********************************************************************************************

    /**
     * Return 0.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no special content flags are reported.
        return 0
    }

    /**
     * Write this object to a Parcel
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is a contract with createFromParcel. Moving or adding a write without
        // the matching read shifts every later field.
        out.writeInt(id)
        out.writeInt(expired)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeString(createTime)
        out.writeInt(totalTaskNum)
        out.writeString(shareTitle)
        out.writeInt(readCode)
        out.writeInt(status)
        if(todoId == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(todoId)
        }
        // content may be null, and writeString records that, so readString returns null on the
        // reading side.
        out.writeString(content)
        out.writeInt(cooperationJob)
    }

    class Creator : Parcelable.Creator<TaskItem> {
        /**
         * Create a TaskItem from a Parcel.
         * @param parcel The source Parcel.
         * @return The new TaskItem.
         */
        override fun createFromParcel(parcel: Parcel): TaskItem {
            // The four non-null strings are asserted with !!, so a parcel holding null in any of
            // them throws NullPointerException here.
            return TaskItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    when(parcel.readInt()){
                        0  -> null
                        else -> parcel.readInt()
                    },
                    parcel.readString(),
                    parcel.readInt())
        }

        /**
         * Create an Array of TaskItems.
         */
        override fun newArray(size: Int): Array<TaskItem?> {
            return arrayOfNulls<TaskItem>(size)
        }
    }

    companion object {

        @JvmField final val CREATOR: Parcelable.Creator<TaskItem> = Creator()
    }
}
