/*
 * Glide request-options lambda for video first frames, with the AppConfig shape_f1f1f1_10
 * placeholder.
 */
package feed.ui

import app.buildinfo.AppConfig
import com.bumptech.glide.request.RequestOptions

internal val VideoCoverPlaceholderConfig = {
    c: RequestOptions ->  c.placeholder(AppConfig.DrawableRes.shape_f1f1f1_10)
}
