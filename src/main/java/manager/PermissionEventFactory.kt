package manager

import router.Router

/**
 * 美颜设置入口
 */
object PermissionEventFactory {
    fun openBeauty() = Router.navigate("/mine/beauty")

    /** 通话特效 (美颜) 设置 */
    fun openEffect() = openBeauty()
}
