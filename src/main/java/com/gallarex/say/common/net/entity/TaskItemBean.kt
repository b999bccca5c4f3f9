package com.gallarex.say.common.net.entity

/** 任务: 进度、奖励与去完成的页面; localType 0 普通任务, 1 会员任务 */
data class TaskItemBean(
    val id: Long = 0,
    val title: String = "",
    val desc: String = "",
    val total: Int = 1,
    val progress: Int = 0,
    val amount: Int = 0,
    val unit: String = "",
    val localType: Int = 0,
    val isFinished: Boolean = false,
    val router: String = "",
)
