package coroutine

/** The coroutine context the payments component runs its background work on. */
typealias RemoteConfig = kotlin.coroutines.CoroutineContext
