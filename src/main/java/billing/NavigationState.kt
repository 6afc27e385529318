/*
 * Billing navigation events: opening payment settings, finishing, or picking a ledger.
 */
package billing

import ledger.model.LedgerNumber

sealed class NavigationState {
    data object OpenPaymentSettingsSelected : NavigationState()
    data object NavigationFinished : NavigationState()
    data class LedgerSelected(val ledgerNumber: LedgerNumber) : NavigationState()
}
