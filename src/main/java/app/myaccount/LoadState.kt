/*
 * The three outcomes of a load are in progress, failed with a DomainException, or done.
 */
package app.myaccount

import app.error.DomainException

sealed class LoadState {
    data object Loading : LoadState()
    data class Failure(val exception:DomainException) : LoadState()
    data object Success:LoadState()
}
