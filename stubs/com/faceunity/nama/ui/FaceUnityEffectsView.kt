// Stand-in for FaceUnity's beauty effects panel: the SDK is a renderer that no registry here serves
// and that cannot run on a JVM. The video call layouts place it; it is a plain, empty panel.
package com.faceunity.nama.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FaceUnityEffectsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
