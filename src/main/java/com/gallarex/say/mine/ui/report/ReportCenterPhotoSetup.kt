/*
 * Holds the photo-grid adapter setup as an object. invoke registers ReportCenterPic items with the
 * item_report_pic layout and attaches empty bind and ivPic click handlers, the same as the inline
 * setup in the detail activity.
 */
package com.gallarex.say.mine.ui.report

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportCenterPic
import resource.R

class ReportCenterPhotoSetup(val bean: ReportCenterBean?) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<ReportCenterPic>(R.layout.item_report_pic)
        adapter.onBind { }
        adapter.onClick(R.id.ivPic) { }
    }
}
