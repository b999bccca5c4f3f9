// Stand-in for BRV's BindingAdapter (com.drake.brv), which no registry here serves: a RecyclerView
// adapter over `models`. Each model's class picks its item layout (addType), each new holder runs
// the onCreate hooks and gets the onClick hooks on the views with their ids, each bind runs the
// onBind hooks with the holder's model. Also answers to the obfuscated names of q8.e_2.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import q8.e_2

open class BindingAdapter : e_2() {
    private val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private val interfacePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
    private val createHooks = mutableListOf<BindingViewHolder.(Int) -> Unit>()
    private val bindHooks = mutableListOf<BindingViewHolder.() -> Unit>()
    private val clickHooks = linkedMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    private var list: List<Any?> = emptyList()

    /** The models shown, one item each; setting them redraws the list. */
    var models: List<Any?>?
        get() = list
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            list = value?.toList() ?: emptyList()
            notifyDataSetChanged()
        }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (M::class.java.isInterface) y(M::class.java) { layout } else y0()[M::class.java] = { layout }
    }

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createHooks.add(block)
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindHooks.add(block)
    }

    fun onClick(@IdRes vararg ids: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickHooks[it] = block }
    }

    override fun y(type: Class<*>, layout: Any.(Int) -> Int) {
        interfacePool[type] = layout
    }

    override fun y0(): MutableMap<Class<*>, Any.(Int) -> Int> = typePool

    override fun G0(block: a_2.() -> Unit) = onBind { block(this) }

    override fun T0(block: a_2.(Int) -> Unit) = onCreate { block(this, it) }

    override fun L0(id: Int, block: a_2.(Int) -> Unit) = onClick(id) { block(this, it) }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val model = list[position] ?: error("model at $position is null")
        val layout = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: error("no item type added for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): a_2 {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        createHooks.forEach { holder.it(viewType) }
        clickHooks.forEach { (id, block) ->
            view.findViewById<View>(id)?.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: a_2, position: Int) {
        holder as BindingViewHolder
        holder.model = list[position]
        bindHooks.forEach { holder.it() }
    }

    /** One item: its view, its model and where it is. */
    class BindingViewHolder(itemView: View) : a_2(itemView) {
        internal var model: Any? = null
        private var binding: Any? = null

        val modelPosition: Int get() = bindingAdapterPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V =
            itemView.findViewById<V>(id) ?: error("no view with id $id in the item")

        override fun s(): Any? = model
        override fun v(): Any? = binding
        override fun z(binding: Any?) {
            this.binding = binding
        }
    }
}
