/*
 * A state reducer that replaces the dashboard content with status content.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

internal class ApplyStatusState(
    private val action: DashboardAction.StatusAction,
) : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    /**
     * The action's status value becomes the content's dashboardStatuses as it stands, with no
     * filtering.
     */
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content =
                DashboardContent.StatusContent(
                    dashboardStatuses = action.status,
                ),
        )
}
