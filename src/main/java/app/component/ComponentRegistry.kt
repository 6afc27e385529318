package app.component

/** The coroutine context the payments library runs its work on. */
typealias ComponentRegistry = kotlin.coroutines.CoroutineContext
