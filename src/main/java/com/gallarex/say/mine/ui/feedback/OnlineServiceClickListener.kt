/*
 * Opens customer service with this page's source label.
 */
package com.gallarex.say.mine.ui.feedback

import manager.ViewHelper

/** 在线客服 */
object OnlineServiceClickListener : () -> Unit {
    override fun invoke() = ViewHelper.openCustomerService("意见反馈页客服")
}
