package com.gallarex.say.mine.task

import com.gallarex.say.common.net.entity.TaskItemBean
import q8.e_2
import router.Router

/** 点"去完成"打开任务对应的页面, 已完成的任务不响应 */
object TaskItemClickBinder : (e_2.a_2, Int) -> Unit {
    override fun invoke(holder: e_2.a_2, viewId: Int) {
        val item = holder.s() as TaskItemBean
        if (!item.isFinished && item.router.isNotEmpty()) Router.navigate(item.router)
    }
}
