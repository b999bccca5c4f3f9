/*
 * Path constants for certification screens; Auth.Certifica equals the /mine/realCenter key in
 * Router's table.
 */
package router

/**
 * 常用页面路径
 */
object RouterPath {
    object Certification {
        /** 真人认证 (人脸) */
        const val PAGE_FACE_SCAN = "/user/figureAuth"

        /** 上传真人视频 */
        const val PAGE_SHOW_VIDEO = "/user/showVideo"
    }

    object Auth {
        /** 认证中心 (实名与真人头像) */
        const val Certifica = "/mine/realCenter"
    }
}
