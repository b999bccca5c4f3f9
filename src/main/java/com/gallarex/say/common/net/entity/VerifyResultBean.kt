/*
 * Holds an avatar audit result that can travel in a Parcel. writeToParcel writes only auditState
 * as one int, and the CREATOR companion reads that int back to rebuild it.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/** 头像审核结果: auditState 1 为通过 */
class VerifyResultBean(val auditState: Int = 0) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(auditState)
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<VerifyResultBean> {
        override fun createFromParcel(source: Parcel) = VerifyResultBean(source.readInt())
        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<VerifyResultBean>(size)
    }
}
