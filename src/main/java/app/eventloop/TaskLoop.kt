/*
 * Keeps a lazily created FIFO of tasks that processNextTask runs one at a time. Alongside it is a
 * reference count in which ref'd increments add 1 and unref'd increments add 2^32. After any ref'd
 * increment, a decrement that leaves the count at zero or below calls onShutdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.eventloop

import kotlinx.coroutines.internal.ArrayQueue

abstract class TaskLoop : EventLoopBase() {
    var taskQueue: ArrayQueue<Task<*>>? = null
    var refCount = 0L
    var shuttingDown = false

    /**
     * True only while refCount is at least 2^32, that is, while at least one unref'd unit is held.
     */
    val isActive: Boolean get() = refCount >= refDelta(true)

    fun enqueue(task: Task<*>) {
        (taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }).addLast(task)
    }

    fun processNextTask(): Boolean {
        val task = taskQueue?.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    // Unref'd counts are kept in the upper 32 bits of refCount.
    fun refDelta(unref: Boolean): Long = if (unref) 0x1_0000_0000L else 1L

    fun incrementRefCount(unref: Boolean) {
        refCount += refDelta(unref)
        if (!unref) shuttingDown = true
    }

    fun decrementRefCount(unref: Boolean) {
        refCount -= refDelta(unref)
        if (refCount <= 0L && shuttingDown) onShutdown()
    }

    open fun onShutdown() {}
}
