package core

/**
 * 构建配置: H5 页面相关的关键字
 */
object BuildInfo {
    /** 地址含此关键字的页面, 按返回键直接关闭, 不回退网页历史 */
    fun finishUrlKeyword(): String = "closeOnBack=1"
}
