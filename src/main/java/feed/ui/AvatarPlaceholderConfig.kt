/*
 * Glide request-options lambda that sets the portrait background mipmap as the placeholder.
 */
package feed.ui

import com.bumptech.glide.request.RequestOptions
import resources.Selection

internal val AvatarPlaceholderConfig = {
    c: RequestOptions -> c.placeholder(Selection.MipmapRes.ic_portrait_bg)
}
