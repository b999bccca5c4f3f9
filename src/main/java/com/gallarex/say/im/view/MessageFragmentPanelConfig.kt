/*
 * Supplies panel settings: a height of 260 dp converted to pixels, and the panel is not shown as
 * an overlay.
 */
package com.gallarex.say.im.view

import appres.R
import helper.OverlayHelper
import panelconfig.PanelConfig

class MessageFragmentPanelConfig : PanelConfig {

    override val height: Int
        get() = OverlayHelper.dpToPx(260.0f)

    override fun isOverlay(): Boolean = false

    override val containerId: Int
        get() = R.id.emoji_trigger

}
