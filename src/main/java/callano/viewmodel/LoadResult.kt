/*
 * Payload-free load outcome: loading, failed with its throwable, or success.
 */
package callano.viewmodel

internal sealed class LoadResult {

    data object Loading : LoadResult()

    data class Failed(val e: Throwable) : LoadResult()

    data object Success : LoadResult()
}
