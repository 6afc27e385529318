/*
 * Creates Handlers bound to a Looper, optionally asynchronous, and wraps them as HandlerDispatcher
 * instances. The main dispatcher is built once from the main Looper and is null if that creation
 * throws.
 */
@file:JvmName("AndroidDispatchers")

package android.dispatchers

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    // On API 28 and later, createAsync is called reflectively. Older releases try the hidden
    // three-argument constructor with async set to true, and fall back to a plain synchronous
    // Handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        ).newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to a plain Handler.
        return Handler(looper)
    }
}

fun createDispatcher(handler: Handler, name: String? = null): HandlerDispatcher =
    HandlerContext(handler, name)

@JvmField
val main: HandlerDispatcher? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()
