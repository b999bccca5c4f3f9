/*
 * Feedback screen where the user types text, attaches images in a four-column grid and submits
 * through the view model. Text edits and media picks both call updateSubmitState with the whole
 * binding, so the view model decides whether submitting is allowed. Picked media arrives through
 * the adapter's picker LiveData. Results from other activities are passed on to that same picker.
 * The subtitle shows a default line at once and is replaced by the configured text only if the
 * fetched user config has a non-blank one.
 */
package com.gallarex.say.mine.ui.feedback

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.setClickableSpan
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.pay.AppConfigManager
import media.MediaAdapter
import minebinding.ActivityFeedbackBinding
import res.R
import app.ui.text.DensityUtils
import utils.KeyboardHelper
import viewmodel.FeedbackViewModel

@Route(path = "/user/feedback")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so it survives configuration changes
     * such as rotation.
     */
    val viewModel: FeedbackViewModel by viewModels()

    // 媒体适配器（懒加载）
    val adapter: MediaAdapter by lazy { MediaAdapter(this, 4) }

    /**
     * 加载客服联系方式：
     * - 先展示默认文案；
     * - 再尝试从配置获取；
     * - 配置文案非空时替换 subtitle 文本
     */
    override fun loadContactInfo() {
        // The default is set before the fetch so the subtitle is never empty while the config
        // request is pending. A null or blank configured text leaves the default in place.
        val default = "可通过联系24小时在线客服及时解决您的问题"
        // 初始展示默认
        setSubtitle(default)
        // 获取用户配置
        AppConfigManager.fetchUserConfig(this) {
            it.feedbackContactUs?.let { customText ->
                if (customText.isNotBlank()) {
                    setSubtitle(customText)
                }
            }
        }
    }

    /**
     * 给“在线客服”加可点击样式
     */
    fun setSubtitle(data: String) {
        val keyword = "在线客服"
        binding.subtitleTv.setClickableSpan(
            data,
            getColor(R.color.feedback_keyword), // 具体颜色由资源决定
            keyword,
            true,
            OnlineServiceClickListener
        )
    }

    /** 快速点击抬起时收起键盘 */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A tap counts as quick when the gap between down and up is under 100 ms. For example,
        // down at 1000 and up at 1080 hides the keyboard, but up at 1150 does not. The event is
        // always dispatched afterwards, so the views still receive it.
        if (ev != null && ev.action == MotionEvent.ACTION_UP && ev.eventTime - ev.downTime < 100) {
            KeyboardHelper.hide(binding.root)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun inflateBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // 初始化网格列表与间距装饰
        binding.recyclerView.apply {
            // The span count of 4 matches the 4 given to GridSpacingItemDecoration and to
            // MediaAdapter, so the spacing lines up with the columns.
            layoutManager = GridLayoutManager(this@FeedbackActivity, 4)
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp(4), false))
            adapter = this@FeedbackActivity.adapter
        }
    }

    override fun setupListeners() {
        // 文本变化：控制提交按钮可用
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, deletions included, so the submit state always follows
                // the current text.
                viewModel.updateSubmitState(this@FeedbackActivity, binding)
            }
        })

        // 提交按钮
        binding.titleBar.setRightMoreClick {
            // Null editable text is sent as an empty string, so submitFeedback never gets null
            // content.
            viewModel.submitFeedback(
                this, binding.contentEdit.text?.toString() ?: "", adapter.selectedPaths()
            )
        }

// 监听相册选择结果
        adapter.mediaPicker.selectedMedia.observe(this) { dataList ->
            // 刷新适配器数据
            dataList.medias.forEach { media ->
                adapter.addImage(media.compressPath)
            }
            // Each picked media adds its compressed path one at a time. The submit state is then
            // rechecked once for the whole batch.
            viewModel.updateSubmitState(this, binding)
        }
    }

    // 外部回传
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so the base handling runs first and the picker then processes its
        // own result.
        adapter.mediaPicker.handleActivityResult(requestCode, resultCode, data)
    }
}
