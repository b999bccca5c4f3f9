/*
 * Registers the task row layout for `TaskItemBean` on the adapter. If the bean type is an
 * interface, the layout is registered through interface registration; otherwise it goes in as a
 * direct `typePool` entry. `TaskItemBinder` then handles binding and `TaskItemClickBinder` handles
 * clicks.
 */
package com.gallarex.say.mine.task

import androidx.recyclerview.widget.RecyclerView
import app.mine.R
import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.TaskItemBean
import java.lang.reflect.Modifier

object TaskListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
        setupAdapter(setup, recyclerView)
    }

    private fun setupAdapter(setup: BindingAdapter, recyclerView: RecyclerView) {

        val layout = R.layout.task_list_item_layout
        // 接口类型与普通类型分别登记条目布局
        if (Modifier.isInterface(TaskItemBean::class.java.modifiers)) {
            with(setup) { TaskItemBean::class.java.addInterfaceType { layout } }
        } else {
            setup.typePool[TaskItemBean::class.java] = { layout }
        }

        setup.onBind(TaskItemBinder)

        // Only clicks on the view with id `task_item_click` reach the click handler.
        setup.onClick(R.id.task_item_click, block = TaskItemClickBinder)
    }
}
