/*
 * Reducer that returns a copy of the view state with notice set to null and every other field
 * kept.
 */
package energy.octopus.prirelin.dashboard

internal object ClearLoadingReducer : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(notice = null)
}
