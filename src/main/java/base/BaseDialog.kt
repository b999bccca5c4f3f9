/*
 * A dialog that inflates getLayoutId into layoutView during onCreate and sizes its window to full
 * width and content height. layoutView cannot be read before onCreate has run.
 */
package base

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** 铺满底部的输入弹窗: 内容为 getLayoutId 的布局 (layoutView) */
abstract class BaseDialog(activity: Activity) : Dialog(activity) {
    lateinit var layoutView: View

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(layoutView)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
