/*
 * Declares a snapshot value that outside code completes with a result or a failure.
 */
package coroutine

public interface CompletableDeferred<T> : SnapshotValue<T> {
  public fun complete(value: T): Boolean

  public fun completeExceptionally(exception: Throwable): Boolean
}
