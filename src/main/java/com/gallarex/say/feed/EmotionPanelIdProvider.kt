/*
 * Supplies the resource id of the scroll content view, as a function returning an Int.
 */
package com.gallarex.say.feed

import res.R

object EmotionPanelIdProvider : () -> Int {
    override operator fun invoke() = R.id.scroll_content
}
