package v7

import android.graphics.drawable.Drawable

/** Glide 的图片请求与请求选项 (另一些名字) */
typealias ImageRequestBuilder = com.bumptech.glide.RequestBuilder<Drawable>
typealias RequestOptions = com.bumptech.glide.request.RequestOptions
