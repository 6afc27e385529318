/*
 * A stateless reducer that sets the dashboard content to PlaceholderContent.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

/**
 * Holds no fields, so one shared instance serves every call.
 */
internal object ClearPlaceholderState : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content = DashboardContent.PlaceholderContent,
        )
}
