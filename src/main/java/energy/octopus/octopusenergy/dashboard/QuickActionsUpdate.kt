/*
 * A reducer that writes the category of a SelectBalanceCardCategory action into every card in the
 * dashboard items and returns a state with a rebuilt item list.
 */
package energy.octopus.octopusenergy.dashboard

import energy.octopus.octopusenergy.dashboard.DashboardItem

private class QuickActionsUpdate(
    private val action: LegacyDashboardViewModel.DashboardAction
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {

    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(
            items = state.items.map { dashboardItem ->
                when (dashboardItem) {
                    is DashboardItem.Card -> {
                        // Only cards that already have a category change; the safe call leaves a
                        // null category as null, and the cast runs only in that non-null case.
                        // Items that are not cards pass through unchanged.
                        dashboardItem.copy(
                            category = dashboardItem.category
                                ?.copy(value = (action as LegacyDashboardViewModel.DashboardAction.SelectBalanceCardCategory).category)
                        )
                    }

                    else -> dashboardItem
                }
            },
        )
    }
}
