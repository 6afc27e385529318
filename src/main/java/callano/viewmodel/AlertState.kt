/*
 * Models an account load as loading, failed with its error, or loaded.
 */
package callano.viewmodel

import account.model.Account

internal sealed interface AlertState {
    data object Loading : AlertState
    data class Failed(val e: Throwable) : AlertState
    data class Loaded(val data: Account) : AlertState
}
