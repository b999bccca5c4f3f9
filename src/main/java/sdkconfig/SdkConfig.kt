/*
 * Holds two login SDK switches. Both stay false until their setters run, and outside code can
 * change them only through those setters.
 */
package sdkconfig

/**
 * 第三方登录 SDK 开关
 */
class SdkConfig {
    var initFacebookEnable = false
        private set
    var initGoogleEnable = false
        private set

    fun setInitFacebookEnable(enable: Boolean) {
        initFacebookEnable = enable
    }

    fun setInitGoogleEnable(enable: Boolean) {
        initGoogleEnable = enable
    }
}
