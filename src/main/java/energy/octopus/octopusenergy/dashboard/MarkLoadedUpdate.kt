/*
 * A stateless reducer that returns a copy of the dashboard state with isLoaded set to true and
 * every other field unchanged.
 */
package energy.octopus.octopusenergy.dashboard

private object MarkLoadedUpdate :
    (LegacyDashboardViewModel.DashboardState) -> LegacyDashboardViewModel.DashboardState {
    override fun invoke(state: LegacyDashboardViewModel.DashboardState): LegacyDashboardViewModel.DashboardState {
        return state.copy(isLoaded = true)
    }
}
