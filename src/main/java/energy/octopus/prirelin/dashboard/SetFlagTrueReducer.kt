/*
 * Reducer that returns a copy of the view state with isLoading set to true and other fields kept.
 */
package energy.octopus.prirelin.dashboard

internal object SetFlagTrueReducer : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(isLoading = true)
}
