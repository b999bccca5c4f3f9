package app.overlay

/** 看图弹窗的图片加载 (即 util.FeedImageLoader) */
typealias FeedImageLoader = util.FeedImageLoader
