package com.gallarex.say.common.net.entity

/** 青少年模式状态 */
data class TeenagerBean(val open: Int = 0)
