/*
 * Provides a scope whose context is the shared empty context, read on each access.
 */
package coroutine

import runtime.ComponentRegistry
import runtime.EmptyContext

internal object EmptyScope : CoroutineScope {
  override val coroutineContext: ComponentRegistry
    get() = EmptyContext.instance
}
