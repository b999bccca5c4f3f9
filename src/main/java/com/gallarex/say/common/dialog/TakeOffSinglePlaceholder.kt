package com.gallarex.say.common.dialog

import resources.R
import v7.ImageRequestBuilder

/**
 * Applied to an image request to set its placeholder drawable.
 */
object TakeOffSinglePlaceholder : (ImageRequestBuilder) -> ImageRequestBuilder {
    override fun invoke(
        r: ImageRequestBuilder
    ) = r.placeholder(R.drawable.DrawableResId)
}
