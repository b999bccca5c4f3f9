package com.gallarex.say.common.net.entity

/** 资料编辑结果: type 5 为语音签名 (info 为上传后的地址) */
data class EditInfoBean(
    val type: Int = 0,
    var info: String? = null,
    var audioLength: Int = 0,
    var audioLocalPath: String? = null,
)
