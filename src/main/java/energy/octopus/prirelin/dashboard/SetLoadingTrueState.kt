package energy.octopus.prirelin.dashboard

/**
 * A stateless reducer that copies the dashboard state with isLoading set to true.
 */
internal object SetLoadingTrueState : Function1<LegacyDashboardViewModel.DashboardState, LegacyDashboardViewModel.DashboardState> {
    override fun invoke(it: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState =
        it.copy(
            isLoading = true,
        )
}
