/*
 * Reducer that stores the flag as the quick actions' loading state, so true marks them loading.
 * The rest of the view state stays as it was.
 */
package energy.octopus.octopusenergy.dashboard

internal class ReducerSetSmartMeterFlag(
    private val flag: Boolean,
) : (DashboardViewModel.DashboardViewState) -> DashboardViewModel.DashboardViewState {
    override fun invoke(
        oldState: DashboardViewModel.DashboardViewState,
    ): DashboardViewModel.DashboardViewState {
        return oldState.copy(
            quickActions = oldState.quickActions.copy(
                isLoading = this.flag,
            ),
        )
    }
}
