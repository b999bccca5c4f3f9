/*
 * Call-page arguments that travel through a Parcel. writeToParcel writes them field by field, and
 * CREATOR reads them back in the same order.
 */
package com.gallarex.say.common.net.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 通话页参数 (INFO_KEY): 对方 id、资料; type 1 呼出, 2 来电, 3 通话中; callType 1 语音, 2 视频
 */
class AudioVideoCallBean(
    var userId: String? = null,
    var type: Int = 1,
    var roomId: String? = null,
    var nickname: String? = null,
    var faceUrl: String? = null,
    var callContent: String? = null,
    var callType: Int = 1,
    var fastMatchLogId: Int? = null,
    var isCamera: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(p: Parcel, flags: Int) {
        // writeValue records a type tag and accepts null, so the nullable fields use it, while
        // type and callType use writeInt.
        p.writeValue(userId); p.writeInt(type); p.writeValue(roomId); p.writeValue(nickname)
        p.writeValue(faceUrl); p.writeValue(callContent); p.writeInt(callType)
        p.writeValue(fastMatchLogId); p.writeValue(isCamera)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AudioVideoCallBean> {
        /**
         * readValue uses this class's own class loader, which matters only for non-platform types.
         */
        private val loader = AudioVideoCallBean::class.java.classLoader
        /**
         * Reads must mirror writeToParcel exactly: nine values in the order userId, type, roomId,
         * nickname, faceUrl, callContent, callType, fastMatchLogId, isCamera. A new field must go
         * at the same position in both.
         */
        override fun createFromParcel(p: Parcel) = AudioVideoCallBean(
            p.readValue(loader) as String?, p.readInt(), p.readValue(loader) as String?, p.readValue(loader) as String?,
            p.readValue(loader) as String?, p.readValue(loader) as String?, p.readInt(),
            p.readValue(loader) as Int?, p.readValue(loader) as Boolean?,
        )

        override fun newArray(size: Int) = arrayOfNulls<AudioVideoCallBean>(size)
    }
}
