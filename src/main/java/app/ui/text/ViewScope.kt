/*
 * Gives each View one coroutine scope, cached in a view tag and closed when the view detaches from
 * its window. It also adds a helper that runs one API request as a flow with start and completion
 * hooks.
 */
package app.ui.text

import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import com.gallarex.say.common.http.entity.ApiResponse
import common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val TAG = "ViewScope"

@IdRes
private val KEY_VIEW_SCOPE = R.id.wl

fun View.getViewScope(): CoroutineScope {
    // A cached scope is reused; a tag of any other type is logged and then overwritten.
    val value = getTag(KEY_VIEW_SCOPE)
    if (value != null) {
        if (value is CoroutineScope) {
            return value
        } else {
            Log.e(TAG, "check why the value of KEY_VIEW_SCOPE is ${value::class.java.name}")
        }
    }
    // SupervisorJob keeps one failing child from cancelling its siblings; Main.immediate skips
    // redispatch when already on the main thread.
    val scope = ViewCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    setTag(KEY_VIEW_SCOPE, scope)
    // Cleanup only happens on detach, so a view that never attaches never closes this scope.
    if (!ViewCompat.isAttachedToWindow(this)) {
        Log.w(
            TAG, "Creating a CoroutineScope before ${this::class.java.name} attaches to a window. " +
                    "Coroutine jobs won't be canceled if the view has never been attached to a window."
        )
    }
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // no op
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Removes the listener and clears the tag first, so the next getViewScope call builds
            // a fresh scope.
            this@getViewScope.removeOnAttachStateChangeListener(this)
            this@getViewScope.setTag(KEY_VIEW_SCOPE, null)
            scope.close()
        }
    })
    return scope
}

/**
 * 以 flow 执行 requestBlock，开始与结束时分别回调 start 和 complete，结果交给 resultCallback
 */
fun <T> CoroutineScope.launchApiRequest(
    requestBlock: suspend () -> ApiResponse<T>,
    resultCallback: (ApiResponse<T>) -> Unit,
    start: () -> Unit = {},
    complete: () -> Unit = {},
): Job = launch {
    // The flow emits one response; start runs before the request, and complete runs after success,
    // failure or cancellation. An exception from requestBlock skips resultCallback and ends the
    // launched job.
    flow { emit(requestBlock()) }
        .onStart { start() }
        .onCompletion { complete() }
        .collect {
            resultCallback(it)
        }
}
