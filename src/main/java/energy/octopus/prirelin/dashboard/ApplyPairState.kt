/*
 * A state reducer that replaces the dashboard content with pair content holding the action's first
 * and second values.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

internal class ApplyPairState(
    private val action: DashboardAction.PairAction,
) : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    /**
     * Both values are copied by name from the action, so first and second keep their order in the
     * new content.
     */
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content =
                DashboardContent.PairContent(
                    first = action.first,
                    second = action.second,
                ),
        )
}
