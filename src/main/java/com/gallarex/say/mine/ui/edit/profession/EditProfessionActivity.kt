/*
 * Loads profession names into a single-select flow layout and saves the chosen one. The selection
 * holds indices into professions, so save maps the first selected index back to a name. On success
 * the user info is refreshed and the page closes.
 */
package com.gallarex.say.mine.ui.edit.profession

import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import app.pay.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.launch
import minebinding.ActivityEditProfessionBinding

/**
 * 选择职业: 职业标签从服务器加载, 选中一个后保存到资料
 */
@Route(path = "/user/editProfession")
class EditProfessionActivity : BaseActivity<ActivityEditProfessionBinding>() {
    private var professions: List<String> = emptyList()

    override fun inflateBinding() = ActivityEditProfessionBinding.inflate(layoutInflater)

    override fun initView() {
        binding.flowLayout.setMaxSelectCount(1)
        binding.titleBar.setRightTvClick { save() }
    }

    override fun loadData() {
        lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().professions() }.getOrNull()
            // A failed or thrown request leaves an empty list, so no tags appear and save can only
            // show the prompt.
            professions = result?.data.orEmpty()
            binding.flowLayout.adapter = ProfessionTagAdapter(this@EditProfessionActivity, professions)
        }
    }

    private fun save() {
        val profession = binding.flowLayout.selectedList.firstOrNull()?.let(professions::getOrNull)
            ?: return AppToast.show("请选择职业")
        lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().saveProfession(profession) }.getOrNull()
            AppToast.show(if (result?.isSuccess == true) "保存成功" else result?.msg ?: "网络连接失败, 请稍后重试")
            if (result?.isSuccess == true) {
                UserManager.getInstance().refreshUserInfo()
                finish()
            }
        }
    }
}
