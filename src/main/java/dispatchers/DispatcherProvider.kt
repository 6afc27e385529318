package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the view models launch their work on, provided so that tests can
 * replace them.
 */
interface DispatcherProvider {

    /** For network and disk work. */
    fun io(): CoroutineDispatcher

    /** For other background work. */
    val misc: CoroutineDispatcher

    /** For work that updates what the screen shows. */
    fun dispatcher(): CoroutineDispatcher
}
