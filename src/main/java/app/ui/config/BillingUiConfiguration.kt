/*
 * Bundles five boolean billing UI flags into one immutable data class value.
 */
package app.ui.config

data class BillingUiConfiguration(
    val showCalculationsToggle: Boolean,
    val showBalance: Boolean,
    val showPaymentSettingsButton: Boolean,
    val showTransactionsTab: Boolean,
    val showPaymentSchedules: Boolean
)
