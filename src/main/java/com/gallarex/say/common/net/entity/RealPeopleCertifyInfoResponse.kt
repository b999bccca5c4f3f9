package com.gallarex.say.common.net.entity

/** 刷脸认证参数, 由服务器签发 */
data class RealPeopleCertifyInfoResponse(
    val faceId: String = "",
    val agreementNo: String = "",
    val openApiAppId: String = "",
    val openApiAppVersion: String = "",
    val openApiNonce: String = "",
    val openApiUserId: String = "",
    val openApiSign: String = "",
    val keyLicence: String = "",
)
