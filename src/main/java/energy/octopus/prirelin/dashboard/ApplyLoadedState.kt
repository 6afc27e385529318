/*
 * A state reducer that swaps the dashboard content for loaded content wrapping the action's data.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

internal class ApplyLoadedState(
    private val action: DashboardAction.LoadedAction,
) : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    /**
     * The data is passed through as it stands, so whatever the action carries becomes the new
     * content's payload.
     */
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content =
                DashboardContent.LoadedContent(
                    action.data,
                ),
        )
}
