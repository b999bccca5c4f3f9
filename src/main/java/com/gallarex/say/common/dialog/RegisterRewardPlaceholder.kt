/*
 * Glide request function that adds a fixed drawable placeholder to a builder and returns it.
 */
package com.gallarex.say.common.dialog

import resources.R
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

object RegisterRewardPlaceholder : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(
        r: RequestBuilder<Drawable>
    ) = r.placeholder(R.drawable.DrawableResId)
}
