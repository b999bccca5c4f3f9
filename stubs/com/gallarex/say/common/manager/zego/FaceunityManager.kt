// Stand-in for the FaceUnity beauty renderer glue: the native SDK is a renderer that no registry
// here serves and that cannot run on a JVM. It only records that the beauty module is ready.
package com.gallarex.say.common.manager.zego

import android.content.Context

object FaceunityManager {
    var initialized = false
        private set

    fun initFaceunity(context: Context) {
        initialized = true
    }
}
