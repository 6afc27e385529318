/*
 * Wraps each received toolbar item list in a ToolbarItemsReducer and applies it through
 * LegacyDashboardViewModel.updateState.
 */
package energy.octopus.prirelin.dashboard

import toolbar.ToolbarItem

class ToolbarItemsCollector(private val model: LegacyDashboardViewModel) {
    suspend operator fun invoke(items: List<ToolbarItem>) {
        LegacyDashboardViewModel.updateState(model, ToolbarItemsReducer(items))
    }
}
