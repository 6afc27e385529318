/*
 * Marks the phases of a load. Only Error carries its failure.
 */
package app.fendaza

sealed class LoadState {

    data object Loading : LoadState()

    data object Refreshing : LoadState()

    data object Success : LoadState()

    data class Error(val throwable: Throwable) : LoadState()
}
