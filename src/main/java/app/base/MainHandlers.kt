package app.base

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Main-thread handler helpers.
 */
object MainHandlers {

    /** Context on the main looper backed by an async handler, or null if it could not be created. */
    val mainContext: BaseComponent? = runCatching {
        // Any exception while building the async handler is swallowed by runCatching, leaving
        // mainContext null.
        HandlerContext(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Creates a [Handler] for [looper].
     *
     * When [async] is true and the SDK is API 28+, calls [Handler.createAsync] via reflection;
     * on older SDKs the async constructor is looked up via reflection, falling back to a
     * standard [Handler]. When [async] is false, a standard [Handler] is returned.
     */
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Async handlers post messages that are not held back by synchronization barriers; a plain
        // Handler's messages are.
        if (!async) return Handler(looper)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // API 28+: use Handler.createAsync
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        // Pre-API 28: try to construct a Handler with ASYNC flag via reflection
        return try {
            // Only NoSuchMethodException falls back to a plain Handler; other reflection failures
            // propagate, and for mainContext they end as null.
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
