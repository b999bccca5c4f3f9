/*
 * Shows a list of text tags as wrapping rows inside a RecyclerView, and optionally lets the user
 * select up to five of them or act on tags that mention an ID. The tag strings live in one private
 * list, which the anonymous adapter reads through getList for both the count and each row. Callers
 * fill it with setTags or addTags, and both then redraw every row. Clicks update selectSet and
 * report to selectAction, or go to homeIdAction for ID tags.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemTagBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gallarex.say.common.util.AppToast
import app.buildinfo.AppConfig

class TagGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {


    /**
     * Backing list for the adapter. It changes only through addTags and setTags, which are the
     * only places that tell the adapter to redraw.
     */
    private val tags: MutableList<String> = mutableListOf()
    /**
     * Tag texts currently selected, kept in the order they were picked. Only onTagClick changes
     * it, and because it is a set, two tags with equal text count as one selection.
     */
    val selectSet = LinkedHashSet<String>()


    /**
     * Built without locking on first access, which happens in init when setAdapter is called.
     */
    private val tagAdapter by lazy(LazyThreadSafetyMode.NONE) {
        object : Adapter<TagViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
                return TagViewHolder(ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            override fun onBindViewHolder(holder: TagViewHolder, position: Int) {

                // Reads through getList, so the row always matches the current contents of the
                // tags list.
                val data = getList()[position]
                holder.binding.tvTag.text = data
                // Holders are recycled: drop the listeners a previous tag set
                holder.binding.tvTag.setOnClickListener(null)
                holder.binding.tvTag.setOnLongClickListener(null)
                // Selection state and the toggle listener are applied only when a selectAction
                // callback is set.
                selectAction?.apply {
                    holder.binding.tvTag.isSelected = selectSet.contains(data)
                    holder.binding.tvTag.setOnClickListener {
                        onTagClick(data, it)
                    }
                }


                // Tags that mention an ID get a trailing icon and the home-ID actions
                val contains = holder.binding.tvTag.text.contains("ID", true)
                if (contains) {
                    holder.binding.tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppConfig.ButtonResIds.idTagIcon, 0)
                } else {
                    holder.binding.tvTag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }


                // For an ID tag this click listener replaces the selection listener set above, so
                // with homeIdAction present such tags call homeIdAction instead of toggling
                // selection.
                homeIdAction?.apply {
                    if (contains) {
                        holder.binding.tvTag.setOnClickListener {
                            onHomeIdClick(data, it)
                        }
                        holder.binding.tvTag.setOnLongClickListener {
                            onHomeIdLongClick(data, it)
                        }
                    }

                }
            }


            override fun getItemCount(): Int {
                return getList().size
            }

            // At most five tags can be selected at once
            private fun onTagClick(data: String, view: View) {
                // An already selected tag can always be unselected. With five selected, tapping a
                // sixth shows a toast and changes nothing.
                if (!view.isSelected && selectSet.size >= 5) {
                    AppToast.show("最多选择五项")
                } else {
                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        selectSet.add(data)
                    } else {
                        selectSet.remove(data)
                    }
                    // The callback receives the live selectSet itself, so later clicks keep
                    // changing the set it was given.
                    selectAction?.invoke(selectSet)
                }
            }

            private fun onHomeIdClick(data: String, view: View) {
                homeIdAction?.invoke(data)
            }

            private fun onHomeIdLongClick(data: String, view: View): Boolean {
                homeIdAction?.invoke(data)
                // Returning true consumes the long press.
                return true
            }

        }
    }

    var selectAction: ((LinkedHashSet<String>) -> Unit)? = null
    var homeIdAction: ((String) -> Unit)? = null

    init {
        // Tags are laid out in rows from left to right, starting at the start edge.
        val layoutManager = FlexboxLayoutManager(context)
        // 设置主轴方向（从左到右）
        layoutManager.flexDirection = FlexDirection.ROW

        // 设置主轴对齐方式
        layoutManager.justifyContent = JustifyContent.FLEX_START

        setLayoutManager(layoutManager)
        setAdapter(tagAdapter)
    }


    inner class TagViewHolder(val binding: ItemTagBinding) : ViewHolder(binding.root)


    /**
     * Appends to the current tags, duplicates included, and leaves selectSet unchanged.
     */
    fun addTags(tags: List<String>) {
        this.tags.addAll(tags)
        tagAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces all tags. selectSet is not cleared, so a tag is drawn as selected again if its text
     * is still in the set.
     */
    fun setTags(tagList: List<String>) {
        this.tags.clear()
        this.tags.addAll(tagList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getList(): List<String> {
        return tags
    }
}
