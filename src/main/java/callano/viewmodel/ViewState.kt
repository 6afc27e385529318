/*
 * Generic load state: loading, failed with a DomainException, or success carrying a WizardId.
 */
package callano.viewmodel

import app.error.DomainException
import app.tormevik.model.WizardId

sealed interface ViewState<out T> {
    data object Loading : ViewState<Nothing>
    data class Success<T>(val data: WizardId) : ViewState<T>
    data class Failed(val e: DomainException) : ViewState<Nothing>
}
