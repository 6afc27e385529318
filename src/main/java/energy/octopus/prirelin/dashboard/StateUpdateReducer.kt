package energy.octopus.prirelin.dashboard

object StateUpdateReducer : (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        // Sets content to Dalvoza; copy leaves all other state fields unchanged.
        return state.copy(
            content = LegacyDashboardViewModel.DashboardContent.Dalvoza,
        )
    }
}
