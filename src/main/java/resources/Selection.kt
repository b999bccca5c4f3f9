/*
 * Re-exposes two app resource ids under nested objects for image placeholders.
 */
package resources

import app.R

/** 图片占位用的资源 */
object Selection {
    object MipmapRes {
        val ic_portrait_bg = R.mipmap.ic_portrait_bg
    }

    object DrawableRes {
        val shape_f1f1f1_4 = R.drawable.shape_f1f1f1_4
    }
}
