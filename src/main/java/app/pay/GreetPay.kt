/*
 * A shared instance in the companion forwards feed greetings to UserManager with the frontPage
 * feed. Both callbacks are inside greetUser's success callback, so neither runs when the greeting
 * fails.
 */
package app.pay

import android.content.Context
import com.gallarex.say.common.net.entity.LifeMoment

/** 动态里的打招呼: 成功后先 onSuccess 标记已打招呼, 再 onDone 刷新 */
class GreetPay {
    fun showGreet(context: Context, moment: LifeMoment, onDone: () -> Unit, onSuccess: () -> Unit) =
        UserManager.getInstance().greetUser(moment.uid, "feed") {
            onSuccess()
            onDone()
        }

    companion object {
        val helper = GreetPay()
    }
}
