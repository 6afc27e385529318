/*
 * Implements CompletableDeferred on JobSupport and links to an optional parent at construction.
 * Both completion calls go through makeCompleting, and a failure is wrapped in
 * CompletedExceptionally first.
 */
package coroutine

private class CompletableDeferredImpl<T>(parent: Job?) :
  JobSupport(true), CompletableDeferred<T> {
  init { initParent(parent) }


  override suspend fun await(): T = awaitInternal() as T

  override val onCancelComplete: Boolean get() = true

  @Suppress("UNCHECKED_CAST")
  override val completed: T get() = state as T

  override fun complete(value: T): Boolean = makeCompleting(value)
  override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))
}
