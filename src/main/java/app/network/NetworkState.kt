package app.network

/**
 * Where a network-backed value stands: still loading, loaded with [Success.data], or failed with
 * [Error.error].
 */
sealed interface NetworkState<out T> {
    data object Loading : NetworkState<Nothing>

    data class Success<out T>(val data: T) : NetworkState<T>

    data class Error(val error: Throwable) : NetworkState<Nothing>
}
