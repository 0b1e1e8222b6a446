/*
 * runAsync launches on a MainScope and runs block on Dispatchers.IO. It then returns to the main
 * thread for then, which runs only after block returns; an exception from block skips then.
 */
package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AsyncHelper {
    /** Runs [block] off the main thread, then [then] on the main thread. */
    fun runAsync(block: suspend CoroutineScope.() -> Unit, then: () -> Unit) {
        MainScope().launch {
            withContext(Dispatchers.IO, block)
            then()
        }
    }
}
