/*
 * Only fixes the orientation to vertical, so children stack top to bottom in the order they are
 * added.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 聊天面板的内容区：竖直排列消息列表与输入栏，面板弹出时整体随之上移。
 */
class CusContentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
