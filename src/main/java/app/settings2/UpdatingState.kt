/*
 * Tracks a save attempt through idle and in progress to success or a failure that carries its
 * error.
 */
package app.settings2

import app.error.DomainException

sealed class UpdatingState {
    data object Idle : UpdatingState()
    data object InProgress : UpdatingState()

    data class Failure(val error: DomainException) : UpdatingState()

    data object Success : UpdatingState()
}
