/*
 * Base activity that builds the view binding and sets its root as content, then calls a fixed list
 * of empty hooks in order. createBinding defaults through initBinding to inflateBinding, which
 * throws unless a subclass overrides one of the three. Subclasses override whichever hook names
 * they use. onPageLeave runs in onDestroy before the superclass's teardown.
 */
package com.gallarex.say.common.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import helper.ClickListener

/**
 * 页面基类: 创建 binding 后按顺序调用各初始化钩子, 子类按需覆写
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * lateinit: reading it before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /** 导航栏颜色 (颜色资源) */
    open val navigationColor: Int = android.R.color.white

    open fun inflateBinding(): VB = throw IllegalStateException("${javaClass.name} gives no binding")
    open fun initBinding(): VB = inflateBinding()
    open fun createBinding(): VB = initBinding()

    open fun getLayoutId(): Int = 0
    open fun getBarColor(): Int = navigationColor

    open fun initStatusBar() {}
    open fun initImmersionBar() {}
    open fun readArguments() {}
    open fun parseArguments() {}
    open fun onPrepare() {}
    open fun initView() {}
    open fun initListener() {}
    open fun initListeners() {}
    open fun setupListeners() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observeData() {}
    open fun observeState() {}
    open fun initObserver() {}
    open fun bindObservers() {}
    open fun initData() {}
    open fun loadData() {}
    open fun loadContactInfo() {}
    open fun onPageLoad() {}
    open fun onPageLeave() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hooks run after setContentView, so they can use binding and its views. The order is
        // status bar, arguments, views, listeners, observers, then data loading.
        binding = createBinding()
        setContentView(binding.root)
        initStatusBar()
        initImmersionBar()
        readArguments()
        parseArguments()
        onPrepare()
        initView()
        initListener()
        initListeners()
        setupListeners()
        observeViewModel()
        observeViewModels()
        observeData()
        observeState()
        initObserver()
        bindObservers()
        initData()
        loadData()
        loadContactInfo()
        onPageLoad()
    }

    override fun onDestroy() {
        onPageLeave()
        super.onDestroy()
    }

    /** 多个 View 共用一个点击回调 */
    fun bindClick(listener: ClickListener, vararg views: View) {
        // Each view gets its own listener, which passes the clicked view to onViewClick so one
        // handler can tell the views apart.
        views.forEach { view -> view.setOnClickListener { listener.onViewClick(it) } }
    }

    fun setClickListeners(listener: ClickListener, vararg views: View) = bindClick(listener, *views)

    /** 同 binding */
    val mBinding: VB get() = binding
}
