package coroutine

/** The coroutine scope (such as a lifecycle scope) the payments launchers run in. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
