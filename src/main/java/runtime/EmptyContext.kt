package runtime

import kotlin.coroutines.EmptyCoroutineContext

/** Holds the one shared empty coroutine context that EmptyScope hands out. */
object EmptyContext {
    val instance: ComponentRegistry = EmptyCoroutineContext
}
