/*
 * Inflates the subclass's layout in onCreate and keeps it in rootView. It then pins the window to
 * the bottom at full width and content height, on a white background.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 底部弹窗: 宽度铺满, 内容为 getLayoutId 的布局 (rootView)
 */
abstract class BaseBottomDialog(context: Activity) : Dialog(context) {
    /**
     * Set only in onCreate; reading it before the dialog has been created throws.
     */
    lateinit var rootView: View

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = LayoutInflater.from(context).inflate(getLayoutId(), null)
        setContentView(rootView)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
        }
    }
}
