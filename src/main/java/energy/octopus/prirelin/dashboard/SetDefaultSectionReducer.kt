/*
 * Reducer that returns a copy of the view state whose section is MeterSelection, with every other
 * field unchanged.
 */
package energy.octopus.prirelin.dashboard

internal object SetDefaultSectionReducer : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(section = LegacyDashboardViewModel.NavigationState.MeterSelection)
}
