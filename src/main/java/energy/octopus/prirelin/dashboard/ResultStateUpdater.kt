/*
 * Replaces the content of a DashboardState with a ContentSection holding the items of a successful
 * PromptsResult.
 */
package energy.octopus.prirelin.dashboard

import prompts.PromptsResult

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class ResultStateUpdater(
    private val result: PromptsResult
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(prev: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        // The cast requires a Success. Any other subtype throws ClassCastException here.
        return prev.copy(
            content = LegacyDashboardViewModel.DashboardContent.ContentSection((result as PromptsResult.Success).items)
        )
    }
}
