/*
 * Reducer that only switches navigation to MakePaymentNavigation and copies every other field of
 * the old view state unchanged.
 */
package energy.octopus.octopusenergy.dashboard

internal object ReducerSetEmptyState : (DashboardViewModel.DashboardViewState) -> DashboardViewModel.DashboardViewState {
    override fun invoke(
        oldState: DashboardViewModel.DashboardViewState,
    ): DashboardViewModel.DashboardViewState {
        return oldState.copy(
            navigationState = DashboardViewModel.NavigationState.MakePaymentNavigation,
        )
    }
}
