/*
 * Runs when a panel is brought up. It logs the panel, passes true to setNextMsgDismissed and false
 * to updateTopicBarOf. It selects the emoji toggle only for the emoji panel, and leaves the toggle
 * alone if the panel is not a PanelView.
 */
package com.gallarex.say.im.view

import appres.R
import com.effective.android.panel.view.panel.PanelView
import app.userlog.Logger
import com.effective.android.panel.view.panel.IPanelView

class MessageFragmentPanelListener(
    private val fragment: MessageFragment
) : Function1<IPanelView?, Unit> {

    override fun invoke(panel: IPanelView?) {
        Logger.log("MessageFragment", "唤起面板 : " + panel)
        fragment.setNextMsgDismissed(true)
        fragment.updateTopicBarOf(false)
        if (panel is PanelView) {
            fragment.getBinding().emojiToggle.isSelected = panel.id == R.id.emoji_panel
        }
    }
}
