/*
 * A LiveData of ApiResponse whose observeState sorts each emitted value into the loading, success
 * or failure callbacks registered on a StateObserver. loading() posts a response with code
 * LOADING, and dispatch handles that code before the success check. A successful response runs
 * onSuccess and then onDataLoaded, with the data cast to T. Any other response goes to the failure
 * callback with the server's code and message.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.gallarex.say.common.http.entity.ApiResponse

/**
 * 保存接口结果的 LiveData, observeState 按成功 / 失败分发
 */
open class StateLiveData<T> : MutableLiveData<ApiResponse<T>>() {

    /** 加载中: observeState 的 onLoading */
    fun loading() {
        // This sets value directly, so it must be called on the main thread.
        value = ApiResponse(StateObserver.LOADING, "")
    }

    fun observeState(owner: LifecycleOwner, block: StateObserver<T>.() -> Unit) {
        // Each call builds its own StateObserver, so the callbacks registered in the block apply
        // only to this observation.
        val observer = StateObserver<T>().apply(block)
        observe(owner) { observer.dispatch(it) }
    }
}

/** observeState 的回调集合 */
class StateObserver<T> {
    private var success: ((T) -> Unit)? = null
    private var failure: ((Int, String) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    /** 失败: 服务器返回的 code 与消息 */
    fun onFailure(block: (code: Int, msg: String) -> Unit) {
        failure = block
    }

    fun onFailure(block: () -> Unit) = onFailure { _, _ -> block() }

    @Suppress("UNCHECKED_CAST")
    internal fun dispatch(response: ApiResponse<T>) {
        // A loading response returns here, so it never reaches the success or failure callbacks.
        if (response.code == LOADING) return loading?.invoke() ?: Unit
        if (response.isSuccess()) {
            success?.invoke(response.data as T)
            loaded?.invoke(response.data as T)
        } else failure?.invoke(response.code, response.msg)
    }

    private var loaded: ((T) -> Unit)? = null

    /** 成功且 onSuccess 之后 */
    fun onDataLoaded(block: (T) -> Unit) {
        loaded = block
    }

    /**
     * onError, onFailed and both forms of onFailure write the same slot, so only the last one
     * registered is called.
     */
    fun onError(block: (code: Int, msg: String) -> Unit) = onFailure(block)

    fun onError(block: () -> Unit) = onFailure(block)

    fun onFailed(block: (code: Int, msg: String) -> Unit) = onFailure(block)

    fun onFailed(block: () -> Unit) = onFailure(block)

    private var loading: (() -> Unit)? = null

    fun onLoading(block: () -> Unit) {
        loading = block
    }

    companion object {
        /** loading() 的标记 code */
        const val LOADING = 102
    }
}
