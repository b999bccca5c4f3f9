package media

import com.gallarex.say.common.base.BaseApplication
import java.io.File

/**
 * 本地媒体文件目录
 */
object MediaPaths {
    /** 语音消息文件目录, 以 / 结尾 */
    fun soundDir(): String = File(BaseApplication.instance.cacheDir, "sound").apply { mkdirs() }.path + "/"
}
