package com.gallarex.say.mine.task

import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import com.gallarex.say.common.net.entity.TaskItemBean
import java.lang.reflect.Modifier
import q8.e_2

object TaskListSetup : (e_2, RecyclerView) -> Unit {
    override fun invoke(setup: e_2, recyclerView: RecyclerView) {
        setupAdapter(setup, recyclerView)
    }

    private fun setupAdapter(setup: e_2, recyclerView: RecyclerView) {

        val layout = R.layout.task_list_item_layout
        // 接口类型与普通类型分别登记条目布局
        if (Modifier.isInterface(TaskItemBean::class.java.modifiers)) {
            setup.y(TaskItemBean::class.java) { layout }
        } else {
            setup.y0()[TaskItemBean::class.java] = { layout }
        }

        // The binder is set before the click handler on R.id.task_item_click.
        setup.G0(TaskItemBinder)

        setup.L0(R.id.task_item_click, TaskItemClickBinder)
    }
}
