/*
 * Holds two boolean dashboard settings as one immutable data class value.
 */
package app.ui.config

data class DashboardUiConfiguration(
    val showBalanceCard: Boolean,
    val enableTariffPlanStrings: Boolean
)
