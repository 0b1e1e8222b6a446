/*
 * Dispatches coroutines through an Android Handler. Dispatch posts the block. A delay posts a
 * delayed resume and removes it again if the continuation is cancelled. The immediate variant
 * shares the handler and runs blocks in place when already on its looper.
 */
package app.base

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Runnable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * The coroutine dispatcher on [handler]: a dispatch is posted to it, and a delay is posted delayed
 * and taken back when its job is cancelled. With [invokeImmediately] a dispatch from the
 * handler's own looper runs in place.
 */
class HandlerContext(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : BaseComponent() {

    /**
     * An immediate context is its own immediate; otherwise a twin over the same handler and name
     * is built with invokeImmediately true.
     */
    override val immediate: HandlerContext =
        if (invokeImmediately) this else HandlerContext(handler, name, true)

    /**
     * Only an immediate context called on the handler's own looper skips posting; any other case
     * is dispatched.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = Runnable { continuation.resume(Unit) }
        handler.postDelayed(resume, timeMillis)
        // Removing the callback on cancellation keeps a cancelled delay from staying queued on the
        // handler and firing later.
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }

    override fun toString(): String = name ?: handler.toString()
}
