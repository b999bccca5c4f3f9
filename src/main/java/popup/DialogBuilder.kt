/*
 * Wraps XPopup.Builder in a chaining builder that forwards options, while show and dismiss
 * callbacks are kept until a popup passes through asCustom. From then on the popup's own lifecycle
 * drives them: ON_RESUME counts as shown and ON_STOP as dismissed. Options and callbacks must be
 * set before asCustom or show, because they are applied to the popup at that moment. A separate
 * plain Builder shows one popup with XPopup defaults.
 */
package popup

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 弹窗构建: XPopup.Builder 的封装
 */
object DialogBuilder {
    class DialogBuilderImpl(context: Context) {
        /**
         * Options forwarded here accumulate and apply to each popup later passed through asCustom.
         */
        private val builder = XPopup.Builder(context)

        fun dismissOnTouchOutside(value: Boolean) = apply { builder.dismissOnTouchOutside(value) }
        fun dismissOnBackPressed(value: Boolean) = apply { builder.dismissOnBackPressed(value) }
        fun setShadowColor(color: Int) = apply { builder.shadowBgColor(color) }
        fun setHasShadow(value: Boolean) = apply { builder.hasShadowBg(value) }
        /**
         * Sets back-press and outside-touch dismissal together; setCancelable(false) keeps the
         * popup open on both.
         */
        fun setCancelable(value: Boolean) = dismissOnBackPressed(value).dismissOnTouchOutside(value)
        /**
         * builder.asCustom applies the collected options to popup. Observers then attach for any
         * position listener or callback set so far, so ones set afterwards do not reach this
         * popup.
         */
        fun asCustom(popup: BasePopupView): BasePopupView = builder.asCustom(popup).also { p ->
            position?.let { watch(p, it) }
            callback?.let { watchCallback(p, it) }
        }

        /** 弹窗内容, 之后 show() */
        fun setContent(popup: BasePopupView): BasePopupView = asCustom(popup)

        private var popup: BasePopupView? = null
        private var onDismiss: (() -> Unit)? = null

        fun setView(popup: BasePopupView?) = apply { this.popup = popup }
        fun withDialog(popup: BasePopupView?) = setView(popup)
        fun setOnDismiss(block: () -> Unit) = apply { onDismiss = block }

        /** 显示 setView 的弹窗; 弹窗关闭 (生命周期 ON_STOP) 时回调 setOnDismiss */
        fun show(): BasePopupView? = popup?.let { p ->
            onDismiss?.let { block ->
                p.lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_STOP) block() })
            }
            // Returns null and shows nothing when no popup was given through setView or its
            // aliases. The dismiss observer is added before asCustom.
            asCustom(p).show()
        }

        fun hasShadowBg(value: Boolean) = setHasShadow(value)
        fun popupColor(color: Int) = apply { }
        fun hasStatusBar(value: Boolean) = apply { }
        fun autoDismiss(value: Boolean) = apply { }

        /** 弹窗显示 / 关闭时回调 listener */
        fun onPositionChange(listener: dialog.PositionChangeListener) = apply { position = listener }
        /**
         * Held until asCustom, where watch attaches it to the popup's lifecycle.
         */
        private var position: dialog.PositionChangeListener? = null

        private fun watch(p: BasePopupView, listener: dialog.PositionChangeListener) =
            p.lifecycle.addObserver(LifecycleEventObserver { _, e ->
                if (e == Lifecycle.Event.ON_RESUME) listener.onChange(true)
                // ON_RESUME reports true and ON_STOP false; other events are ignored.
                if (e == Lifecycle.Event.ON_STOP) listener.onChange(false)
            })

        fun hasShadow(value: Boolean) = setHasShadow(value)
        fun enableDrag(value: Boolean) = apply { builder.enableDrag(value) }
        fun atView(view: View) = apply { builder.atView(view) }
        fun popupPosition(value: PopupPosition) = apply { builder.popupPosition(value) }
        fun popupAnimation(value: PopupAnimation) = apply { }
        fun setDarkMode(value: Boolean) = apply { }
        fun setBlur(value: Boolean) = apply { }
        fun setStatusColor(color: Int) = apply { }
        fun setHasStatusBar(value: Boolean) = hasStatusBar(value)

        /** XPopup 的 setPopupCallback: 弹窗显示 / 关闭时回调 */
        fun setCallback(callback: SimpleCallback) = apply { this.callback = callback }
        fun setListener(callback: SimpleCallback) = setCallback(callback)
        /**
         * Not handed to the XPopup builder. watchCallback calls onShow on ON_RESUME and onDismiss
         * on ON_STOP.
         */
        private var callback: SimpleCallback? = null

        private fun watchCallback(p: BasePopupView, callback: SimpleCallback) =
            p.lifecycle.addObserver(LifecycleEventObserver { _, e ->
                if (e == Lifecycle.Event.ON_RESUME) callback.onShow(p)
                if (e == Lifecycle.Event.ON_STOP) callback.onDismiss(p)
            })

        fun setPopup(popup: BasePopupView?) = setView(popup)
        fun setBgColor(color: Int) = setShadowColor(color)
        fun setCancelOutside(value: Boolean) = dismissOnTouchOutside(value)
        fun setCanceledOnTouchOutside(value: Boolean) = dismissOnTouchOutside(value)
        fun setCanceledOnBackPressed(value: Boolean) = dismissOnBackPressed(value)
        fun setBackgroundColor(color: Int) = setBgColor(color)
        fun setContentView(popup: BasePopupView?) = setView(popup)
    }

    /** 显示 content 设置的弹窗 */
    class Builder(private val context: Context) {
        private var popup: BasePopupView? = null

        fun content(popup: BasePopupView) = apply { this.popup = popup }
        /**
         * Returns null and shows nothing if content was never set; no options beyond XPopup's
         * defaults apply.
         */
        fun show() = popup?.let { XPopup.Builder(context).asCustom(it).show() }
    }
}
