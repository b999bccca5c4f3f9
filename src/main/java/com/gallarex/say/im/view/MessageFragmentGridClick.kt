/*
 * Handles taps on the message screen: a tap on the emoji trigger hides the other and extra panels,
 * shows the emoji layouts, wires the emoji grid to the fragment's emoji helper and schedules a
 * fragment refresh. Taps on any other view do nothing.
 */
package com.gallarex.say.im.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appres.R

class MessageFragmentGridClick(
    private val fragment: MessageFragment
) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
        if (view!!.id == R.id.emoji_trigger) {
            fragment.getBinding().otherPanelLayout.visibility = View.GONE
            fragment.getBinding().emojiLayout.visibility = View.VISIBLE
            fragment.getBinding().emojiActionLayout.visibility = View.VISIBLE
            fragment.getBinding().extraPanelLayout.visibility = View.GONE

            val grid = fragment.getBinding().root.findViewById<RecyclerView>(R.id.emoji_grid)
            // Eight columns per row.
            grid.layoutManager = GridLayoutManager(grid.context, 8)
            grid.adapter = fragment.getEmojiHelper()

            // The refresh is posted on the root view to run 100 ms later, not called inline.
            fragment.getBinding().root.postDelayed({ onGridReady(fragment) }, 100L)
        }
    }

    private fun onGridReady(fragment: MessageFragment) {
        fragment.refreshAll()
    }

}
