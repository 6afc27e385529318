/*
 * Reducer that switches the dashboard state's content to MakePaymentNavigation. Being an object,
 * it is one stateless function value usable wherever a state transform is expected.
 */
package energy.octopus.prirelin.dashboard

object StateResetReducer : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(
            content = LegacyDashboardViewModel.DashboardContent.MakePaymentNavigation,
        )
    }
}
