/*
 * A Fragment base that inflates a ViewBinding in onCreateView. In onViewCreated it then runs a
 * fixed chain of empty hooks, so subclasses override only the ones they need.
 */
package com.gallarex.say.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment 基类: 创建 binding 后按顺序调用各初始化钩子, 子类按需覆写
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /**
     * The default throws, so every subclass must override this or createBinding, or view creation
     * fails.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} gives no binding")

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)

    open fun readArguments() {}
    open fun parseArguments() {}
    open fun initView() {}
    open fun initListener() {}
    open fun initObserver() {}
    open fun observeData() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onInvisible() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run with argument reading first and data loading last, so views and observers
        // exist before initData and loadData start work.
        readArguments()
        parseArguments()
        initView()
        initListener()
        initObserver()
        observeData()
        observeViewModel()
        observeViewModels()
        bindObservers()
        initData()
        loadData()
    }

    override fun onPause() {
        super.onPause()
        // onInvisible fires on every pause, including when the host activity goes to the
        // background.
        onInvisible()
    }

    open fun observeViewModel() {}
    open fun bindObservers() {}

    /** 多个 View 共用一个点击回调 */
    fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    open fun observeViewModels() {}
}
