package com.gallarex.say.im.service

/** 视频通话小窗 (EXTRA_STREAM_STATUS / EXTRA_SHOW_AVATAR / EXTRA_IS_CLOSE_CAMERA 说明小窗里显示什么) */
class FloatingVideoWindowService : FloatingAudioWindowService()
