/*
 * Fills one task row from its `TaskItemBean`. It builds the row's view binding on the first bind
 * and reuses it afterwards. It writes a title with an optional progress suffix, a description and
 * a reward label. It picks colours and backgrounds from `localType` (0 or any other value) and
 * from `isFinished`. It serves as the adapter's bind callback, so it runs on every row bind.
 */
package com.gallarex.say.mine.task

import android.graphics.Color
import android.view.View
import app.binding4.ItemTaskChildBinding
import app.mine.R
import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.TaskItemBean

object TaskItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        bindItem(holder)
    }

    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        // The row's model must be a `TaskItemBean`.
        val item = holder.getModel<TaskItemBean>()
        // The binding is created once per holder and kept as its viewBinding, so later binds reuse
        // it.
        val bind = if (holder.viewBinding == null) {
            // 首次绑定时通过反射调用绑定类的静态方法创建绑定对象
            (ItemTaskChildBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemTaskChildBinding).also {
                holder.viewBinding = it
            }
        } else {
            holder.viewBinding as ItemTaskChildBinding
        }

        val desc = item.title

        // For total 5, progress 2 and unit "1", the title is "Title(2/5)". A total of 1 or a unit
        // of "3" shows the bare title.
        val title =
            if (item.total != 1 && item.unit != "3") "${desc}(${item.progress}/${item.total})" else desc

        bind.footerText.text = title
        bind.subLabel.text = item.desc

        // Joins "+", the amount and the unit with no separator, so amount 10 and unit "x" give
        // "+10x".
        bind.label.text = "+${item.amount}${item.unit}"

        // Only `localType` 0 gets the free palette; any other value uses the vip colour and
        // drawables.
        if (item.localType == 0) {
            bind.label.setTextColor(Color.parseColor("#FF3377"))
            bind.container.setBackgroundResource(R.drawable.task_free_item_bg)
        } else {
            bind.label.setTextColor(android.graphics.Color.parseColor("#E645E6"))
            bind.container.setBackgroundResource(R.drawable.task_vip_item_bg)
        }

        // The status text and its background depend on both the finished flag and the same
        // `localType` split.
        if (item.isFinished) {
            bind.titleText.text = "已完成"
            if (item.localType == 0) {
                bind.titleText.setBackgroundResource(R.drawable.task_free_item_done_bg)
            } else {
                bind.titleText.setBackgroundResource(R.drawable.task_vip_item_done_bg)
            }
        } else {
            bind.titleText.text = "去完成"
            if (item.localType == 0) {
                bind.titleText.setBackgroundResource(R.drawable.task_free_item_to_do_bg)
            } else {
                bind.titleText.setBackgroundResource(R.drawable.task_vip_item_to_do_bg)
            }
        }
    }
}
