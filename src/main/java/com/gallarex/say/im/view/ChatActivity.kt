package com.gallarex.say.im.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 聊天页 (/im/chat): INFO_KEY 为对方 uid, 页面内容为 MessageFragment
 */
class ChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, MessageFragment.newInstance(intent.getStringExtra("INFO_KEY").orEmpty()))
                .commitNow()
        }
    }
}
