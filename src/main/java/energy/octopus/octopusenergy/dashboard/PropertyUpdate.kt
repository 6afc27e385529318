/*
 * A reducer that switches the dashboard content to tariffs navigation for the account number of
 * the captured UserInfo, copying the state so every other field stays as it was.
 */
package energy.octopus.octopusenergy.dashboard

import user.UserInfo

private class PropertyUpdate(
    private val userInfo: UserInfo,
) : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(
            content = LegacyDashboardViewModel.DashboardContent.TariffsNavigation(
                userInfo.accountNumber,
            ),
        )
    }
}
