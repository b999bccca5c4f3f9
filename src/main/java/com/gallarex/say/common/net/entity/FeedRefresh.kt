package com.gallarex.say.common.net.entity

/** 动态行的局部刷新内容 */
enum class FeedRefresh { Private, Praise, Comment, Heart }
