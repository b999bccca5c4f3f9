/*
 * Glide request-options lambda that sets the Selection shape_f1f1f1_4 drawable as the placeholder.
 */
package feed.ui

import com.bumptech.glide.request.RequestOptions
import resources.Selection

internal val ShapePlaceholderConfig = {
    c: RequestOptions ->  c.placeholder(Selection.DrawableRes.shape_f1f1f1_4)
}
