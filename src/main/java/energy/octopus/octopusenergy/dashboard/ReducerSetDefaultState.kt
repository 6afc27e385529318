package energy.octopus.octopusenergy.dashboard

internal object ReducerSetDefaultState : (DashboardViewModel.DashboardViewState) -> DashboardViewModel.DashboardViewState {
    override fun invoke(
        oldState: DashboardViewModel.DashboardViewState,
    ): DashboardViewModel.DashboardViewState {
        // Only navigationState changes, to Dalvoza. The rest of the state is kept.
        return oldState.copy(
            navigationState = DashboardViewModel.NavigationState.Dalvoza,
        )
    }
}
