/*
 * A state reducer that replaces the dashboard content with account content built from the action's
 * account and user info, leaving other state fields to the copy.
 */
package energy.octopus.prirelin.dashboard

import account.AccountDetails
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardAction
import energy.octopus.prirelin.dashboard.LegacyDashboardViewModel.DashboardContent

internal class ApplyAccountState(
    private val action: DashboardAction.AccountAction,
) : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    /**
     * AccountDetails is built fresh on every call, so two reductions with the same action yield
     * equal but separate content objects.
     */
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            content =
                DashboardContent.AccountContent(
                    newInstance = AccountDetails(action.account, action.userInfo),
                ),
        )
}
