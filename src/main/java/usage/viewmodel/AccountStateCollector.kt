/*
 * Maps each emitted nullable account to an account selection state for the wrapped collector.
 */
package usage.viewmodel

import account.model.Account
import kotlinx.coroutines.flow.FlowCollector

class AccountStateCollector<T>(
    private val collector: FlowCollector<AccountSelectionState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be an Account or null, and null yields NoAccountState.
        val account = value as Account?
        collector.emit(
            account?.let { AccountSelectionState.SelectedAccountState(it) }
                ?: AccountSelectionState.NoAccountState
        )
    }
}
