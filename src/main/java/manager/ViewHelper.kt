/*
 * Opens web pages and the customer service page through the session manager. The customer service
 * message is only logged before the configured service URL is opened.
 */
package manager

import app.buildinfo.AppConfig
import app.pay.SessionManager
import app.userlog.Logger

/**
 * 打开网页与在线客服
 */
object ViewHelper {
    fun openWeb(url: String?) = SessionManager.openUrl(url)

    fun openCustomerService(message: String) {
        Logger.log("ViewHelper", "customer service: $message")
        SessionManager.openUrl(AppConfig.getServiceUrl())
    }
}
