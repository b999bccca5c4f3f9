/*
 * Marks the emotion icon selected exactly when the panel switched to is the emotion panel; null or
 * non-PanelView panels leave it unchanged.
 */
package com.gallarex.say.feed

import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView
import databinding.ActivityFeedDetailBinding
import res.R

class PanelSelectionListener(
    private val binding: ActivityFeedDetailBinding
) : (IPanelView?) -> Unit {

    override fun invoke(panel: IPanelView?) {
        if (panel is PanelView) {
            binding.ivEmotion.isSelected = panel.id == R.id.panel_emotion
        }
    }
}
