/*
 * A stateless reducer that sets the dashboard content to ClearedContent.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

/**
 * An object is enough because the result depends only on the incoming state.
 */
internal object ClearErrorState : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content = DashboardContent.ClearedContent,
        )
}
