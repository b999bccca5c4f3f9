/*
 * App configuration flags from the server. The private fields are read through explicit getters,
 * and each is-helper is true only when its field equals 1, so a missing or 0 value gives false.
 */
package com.gallarex.say.common.net.entity

/** 应用配置: 开关; amode 2 为缘分模式; 自动缘分消息的保留秒数 */
data class AppConfigBean(
    val femaleFastMatchShow: Int = 0,
    val showYoungerDialog: Int = 0,
    val showBeauty: Int = 0,
    val disableManBind: Int = 0,
    private val amode: Int = 0,
    private val delete1v1FateMsgSecond: Long = 0,
    private val audioFee: Int = 0,
    private val videoFee: Int = 0,
    /** 1: 应用内购买钻石; 其他: 网页充值 */
    val nativePay: Int = 1,
) {
    fun isFemaleFastMatchShow() = femaleFastMatchShow == 1
    fun getAmode() = amode
    fun getDelete1v1FateMsgSecond() = delete1v1FateMsgSecond

    /** 语音、视频通话是否收费 (收费时先弹通话选项) */
    fun isAudioFee() = audioFee == 1
    fun isVideoFee() = videoFee == 1
}
