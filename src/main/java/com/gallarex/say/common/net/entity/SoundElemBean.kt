/*
 * Wraps an IM sound element behind a private constructor. The only way to create one is
 * createSoundElemBean, which yields null when the message info has no message or no sound element.
 */
package com.gallarex.say.common.net.entity

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMSoundElem

/**
 * 语音消息的声音元素: 时长 (秒)、文件 UUID 与下载
 */
class SoundElemBean private constructor(private val elem: V2TIMSoundElem) {
    val duration: Int get() = elem.duration
    val UUID: String get() = elem.uuid

    fun downloadSound(path: String, callback: V2TIMDownloadCallback) = elem.downloadSound(path, callback)

    companion object {
        @JvmStatic
        fun createSoundElemBean(info: ImMessageInfo): SoundElemBean? = info.timMessage?.soundElem?.let(::SoundElemBean)
    }
}
