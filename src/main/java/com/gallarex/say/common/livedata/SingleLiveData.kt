/*
 * Wraps each observer so that it runs only when a value has been set since the last delivery.
 * pending is shared, so with several observers only the first one called receives each value.
 */
package com.gallarex.say.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.say.common.http.entity.ApiResponse
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.StateLiveData

/**
 * 一次性结果: 每次设置的值只分发一次, 页面重建后不会重复收到
 */
class SingleLiveData<T> : StateLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in ApiResponse<T>>) {
        super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
    }

    override fun setValue(value: ApiResponse<T>?) {
        pending.set(true)
        super.setValue(value)
    }
}
