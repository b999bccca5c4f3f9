/*
 * Glide request-options lambda that sets the AppConfig shape_f1f1f1_10 drawable as the
 * placeholder.
 */
package feed.ui

import app.buildinfo.AppConfig
import com.bumptech.glide.request.RequestOptions

internal val CoverPlaceholderConfig = {
    c: RequestOptions -> c.placeholder(AppConfig.DrawableRes.shape_f1f1f1_10)
}
