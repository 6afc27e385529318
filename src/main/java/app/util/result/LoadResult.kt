package app.util.result

/**
 * State of a load: [Loading] while in progress, then [Loaded] with the data or [Failed] with the
 * error.
 */
sealed interface LoadResult<out T> {
  /**
   * Typed as Nothing so the one object fits every LoadResult<T>.
   */
  data object Loading : LoadResult<Nothing>

  data class Loaded<out T>(val data: T) : LoadResult<T>

  data class Failed(val e: Throwable) : LoadResult<Nothing>
}
