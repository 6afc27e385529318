package runtime

/** The coroutine context, under the name the coroutine package's files give it. */
typealias ComponentRegistry = kotlin.coroutines.CoroutineContext
