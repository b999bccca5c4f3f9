package imagestyle

/** 通话页背景图的样式: 虚化 (模糊是渲染效果, 这里按原图显示) */
class ImageConfig
