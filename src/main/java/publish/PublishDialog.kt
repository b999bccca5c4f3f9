/*
 * Builds its dialog in code from an EditText and a button. A click trims the text and, if it is
 * non-empty, posts it through FeedApi inside the fragment's lifecycle scope. Any result other than
 * success only shows a toast and leaves the dialog open for another try.
 */
package publish

import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import app.service.FeedApi
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import res.R

/**
 * 发布动态: 输入内容 (et_text) 后点发布; 成功后发出 post_feed_success 并关闭. topicId 不为 0 时发布到该话题
 */
class PublishDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        val input = EditText(ctx).apply {
            id = R.id.et_text
            hint = "说点什么..."
        }
        val publish = Button(ctx).apply { text = "发布" }
        publish.setOnClickListener { publish(input.text.toString().trim()) }
        return Dialog(ctx).apply {
            setTitle("发布动态")
            setContentView(LinearLayout(ctx).apply {
                orientation = LinearLayout.VERTICAL
                addView(input)
                addView(publish)
            })
        }
    }

    private fun publish(content: String) {
        // Whitespace-only input trims to empty and stops here with a toast.
        if (content.isEmpty()) return AppToast.show("请输入动态内容")
        // Missing arguments or a missing key read as 0, which means no topic.
        val topicId = arguments?.getInt("topicId") ?: 0
        lifecycleScope.launch {
            // Any thrown exception becomes null, which the toast below reports with the network
            // message.
            val result = runCatching { ApiProvider.create(FeedApi::class.java).publish(content, topicId) }.getOrNull()
            // On failure the server msg is shown, falling back to the network message when msg or
            // the result is null.
            AppToast.show(if (result?.isSuccess == true) "发布成功" else result?.msg ?: "网络连接失败, 请稍后重试")
            if (result?.isSuccess == true) {
                LiveEventBus.get<Boolean>("post_feed_success").post(true)
                // Allows state loss because the response may arrive after the fragment's state is
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        fun show(fm: FragmentManager, topicId: Int = 0) = PublishDialog().apply {
            // Stores topicId in arguments so it survives fragment re-creation; publish reads it
            // back.
            arguments = Bundle().apply { putInt("topicId", topicId) }
        }.show(fm, "PublishDialog")
    }
}
