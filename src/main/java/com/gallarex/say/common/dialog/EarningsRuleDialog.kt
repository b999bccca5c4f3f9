/*
 * Shows a centered popup with one bold 16sp row per string in `data`. Each row gets an 8-unit top
 * margin from `SystemBarInsets.toPx`. The verification row is shown only while the user is not
 * verified. Tapping its underlined link opens the real-center route and closes the popup. The
 * close icon only dismisses, and an empty list simply leaves the rules area with no rows.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.buildinfo.AppConfig
import app.overlay.SystemBarInsets
import app.pay.UserManager
import router.Router
import app.ui.binding2.EarningsRuleBinding
import popup.DialogBuilder.DialogBuilderImpl
import app.ui.text.ClickBinder
import com.lxj.xpopup.core.CenterPopupView

class EarningsRuleDialog(context: Context, val data: List<String>) :
    CenterPopupView(context) {
    private lateinit var binding: EarningsRuleBinding

    companion object {
        fun show(context: Context, data: List<String>) {
            DialogBuilderImpl(context).setContent(EarningsRuleDialog(context, data)).show()
        }
    }


    override fun onCreate() {
        super.onCreate()
        binding = EarningsRuleBinding.bind(popupImplView)

        // Assigning `flags` replaces every existing paint flag, which is why anti-aliasing has to
        // be switched back on on the next line.
        binding.tvGoVerify.paint.flags = Paint.UNDERLINE_TEXT_FLAG /*下划线*/
        binding.tvGoVerify.paint.isAntiAlias = true//抗锯齿

        data.forEach {
            val textView = TextView(context)
            with(textView) {
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                this.typeface = Typeface.DEFAULT_BOLD
                this.setTextColor(context.getColor(AppConfig.Colors.textColor))
                this.text = it
            }
            binding.llRules.addView(textView)
            // The layout params exist only after `addView`. The cast requires `llRules` to be a
            // `LinearLayout`, or a subclass whose children get `LinearLayout.LayoutParams`.
            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = SystemBarInsets.toPx(8F)
            textView.layoutParams = layoutParams
        }

        binding.llVerify.visibility =
            if (!UserManager.instance.isVerified()) View.VISIBLE else View.GONE

        ClickBinder.bind(binding.tvGoVerify) {
            onRealCenterClick(it)
        }

        ClickBinder.bind(binding.ivClose) {
            onCloseClick(it)
        }
    }

    private fun onRealCenterClick(view: View) {
        Router.navigate("/mine/realCenter", 1)
        // The popup is dismissed after navigation starts, so it does not stay open over the new
        // screen.
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return AppConfig.Layouts.earningsRule
    }
}
