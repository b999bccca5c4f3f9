/*
 * Keeps the emotion toggle's selected state in step with the panel switcher: it is selected only
 * while the newly shown child is the emotion panel.
 */
package app.ui.chat

import app.buildinfo.AppConfig.ViewIds
import app.ui.binding2.PanelInputBinding
import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.view.panel.IPanelView as PanelChild

class EmotionSelectListener(private val binding: PanelInputBinding) : (PanelChild?) -> Unit {
    override fun invoke(panelChild: PanelChild?) {
        binding.apply {
            if (panelChild is PanelView) {
                emotionToggle.isSelected = panelChild.id == ViewIds.panel_emotion
            }
        }
    }
}
