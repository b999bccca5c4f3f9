package com.gallarex.say.common.net.entity

/** 服务器下发的推荐: recommend 为推荐打招呼的用户 (快速心动) */
data class BaseData(val recommend: List<UserBean>? = null)

/** 推荐的用户 */
data class UserBean(val uid: String = "", val nickname: String = "", val avatar: String = "", val age: Int = 0)
