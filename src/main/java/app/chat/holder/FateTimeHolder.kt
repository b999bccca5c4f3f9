/*
 * Shows a fate-time row. It inflates its own layout, hides the label, keeps the time text updated
 * from an event-bus string channel, and on bind writes the message extra instead of running the
 * base time-header logic.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import chat.R
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.jeremyliao.liveeventbus.LiveEventBus

class FateTimeHolder(view: View) : BaseChatHolder(view) {
    var titleText: TextView? = null
    var fateTimeText: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.z2
    }

    override fun bindViews() {
        titleText = rootView()?.findViewById(R.id.Em)
        fateTimeText = rootView()?.findViewById(R.id.Ul)
        // 及时更新缘分时间 (随聊天页销毁移除)
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").observe(holderView().context as LifecycleOwner) {
            // Runs for each posted string while the holder context's lifecycle is active; the
            // context must be a LifecycleOwner or the cast throws.
            fateTimeText?.text = it
        }
        labelText?.visibility = View.GONE
    }

    override fun bind(data: ImMessageInfo?, position: Int) {
        // With null data this shows the text "null", because toString is called on a null value.
        fateTimeText?.text = data?.extra.toString()
    }

}
