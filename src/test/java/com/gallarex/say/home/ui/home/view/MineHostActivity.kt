package com.gallarex.say.home.ui.home.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** 测试用的宿主: 只放一个"我的"页 (主页的标签页由主页提供) */
class MineHostActivity : AppCompatActivity() {
    val mine get() = supportFragmentManager.findFragmentByTag("mine") as MineFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.alvono.manyu.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment.newInstance(), "mine").commitNow()
        }
    }
}
