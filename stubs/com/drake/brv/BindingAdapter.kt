// Stand-in for BRV's BindingAdapter (com.drake.brv), which no registry here serves: a RecyclerView
// adapter over `models`. Each model's class picks its item layout (addType), each new holder runs
// the onCreate hooks and gets the onClick hooks on the views with their ids, each bind runs the
// onBind hooks with the holder's model.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()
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
        if (M::class.java.isInterface) M::class.java.addInterfaceType { layout } else typePool[M::class.java] = { layout }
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

    /** The item layout of the models that implement the interface [this]. */
    fun Class<*>.addInterfaceType(layout: Any.(Int) -> Int) {
        interfacePool[this] = layout
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        val model = list[position] ?: error("model at $position is null")
        val layout = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: error("no item type added for ${model.javaClass.name}")
        return model.layout(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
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

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = list[position]
        bindHooks.forEach { holder.it() }
    }

    /** One item: its view, its model and where it is. */
    class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null

        /** The view binding kept for this item, once made. */
        var viewBinding: ViewBinding? = null

        val modelPosition: Int get() = bindingAdapterPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V =
            itemView.findViewById<V>(id) ?: error("no view with id $id in the item")
    }
}
