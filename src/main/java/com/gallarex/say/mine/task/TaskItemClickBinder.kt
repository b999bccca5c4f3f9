/*
 * Click handler for task rows. It reads the bound TaskItemBean and navigates to its route only
 * when the task is unfinished and the route is non-empty; viewId is ignored.
 */
package com.gallarex.say.mine.task

import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.TaskItemBean
import router.Router

/** 点"去完成"打开任务对应的页面, 已完成的任务不响应 */
object TaskItemClickBinder : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = holder.getModel<TaskItemBean>()
        if (!item.isFinished && item.router.isNotEmpty()) Router.navigate(item.router)
    }
}
