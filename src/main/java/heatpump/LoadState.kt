/*
 * A load is in progress, has failed, or has succeeded with a non-null result.
 */
package heatpump

sealed class LoadState<out T> {
    data object Loading : LoadState<Nothing>()
    data object Error : LoadState<Nothing>()
    data class Success<T : Any>(val result: T) : LoadState<T>()
}
