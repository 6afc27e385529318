package agreement

/**
 * The state of one network fetch: still loading, failed with its error, or done with its data.
 */
sealed class NetworkResult<out T> {
    data object Loading : NetworkResult<Nothing>()

    data class Failure(val error: Throwable) : NetworkResult<Nothing>()

    data class Success<out T>(val data: T) : NetworkResult<T>()
}
