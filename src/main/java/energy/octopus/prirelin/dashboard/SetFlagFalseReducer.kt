/*
 * Reducer that returns a copy of the view state with isLoading set to false and other fields kept.
 */
package energy.octopus.prirelin.dashboard

internal object SetFlagFalseReducer : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(isLoading = false)
}
