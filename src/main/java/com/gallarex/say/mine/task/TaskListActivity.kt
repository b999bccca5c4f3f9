/*
 * Shows the server task list in a linear RecyclerView whose item setup goes to TaskListSetup. The
 * list is refetched on every onResume, so progress changes after returning from a task page.
 */
package com.gallarex.say.mine.task

import androidx.lifecycle.lifecycleScope
import app.binding4.RecyclerPageBinding
import app.network.ApiProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.launch

/**
 * 任务中心: 服务器上的任务列表, 每次回到页面时刷新进度
 */
@Route(path = "/mine/task")
class TaskListActivity : BaseActivity<RecyclerPageBinding>() {

    override fun inflateBinding() = RecyclerPageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle("任务中心")
        binding.recyclerView.linear().setup { TaskListSetup(this, it) }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // runCatching turns a thrown request into null, which shows the generic toast; a
            // failed response shows its own msg and leaves the old list in place.
            val result = runCatching { ApiProvider.getMineApi().taskList() }.getOrNull()
            if (result?.isSuccess == true) binding.recyclerView.models = result.data else AppToast.show(result?.msg ?: "网络连接失败, 请稍后重试")
        }
    }
}
