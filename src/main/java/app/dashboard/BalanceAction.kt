package app.dashboard

import utility.consumption.UtilityResource

/**
 * Balance section events; as DashboardAction subtypes they can be passed wherever a
 * DashboardAction is expected.
 */
sealed class BalanceAction : DashboardAction {
    data object Refresh : BalanceAction()
    data class BalanceExplanationClicked(val isInCredit: Boolean) : BalanceAction()
    data class LinkClicked(val link: DashboardState.Balance.BalanceLink) : BalanceAction()
    data object NavigationFinished : BalanceAction()
    data class SelectBalanceCardCategory(val category: BalanceCards.BalanceCategory) : BalanceAction()
    data class ShowPanClicked(val deviceId: String) : BalanceAction()
    data class TopUpClicked(val deviceId: String, val fuelType: UtilityResource) : BalanceAction()
}
