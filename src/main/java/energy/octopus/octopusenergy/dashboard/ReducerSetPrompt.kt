/*
 * Reducer that sets navigation to open the given link, which may be null. All other view state
 * fields are copied unchanged.
 */
package energy.octopus.octopusenergy.dashboard

import link.Link

internal class ReducerSetPrompt(
    private val link: Link?,
) : (DashboardViewModel.DashboardViewState) -> DashboardViewModel.DashboardViewState {
    override fun invoke(
        oldState: DashboardViewModel.DashboardViewState,
    ): DashboardViewModel.DashboardViewState {
        return oldState.copy(
            navigationState = DashboardViewModel.NavigationState.OpenLink(link),
        )
    }
}
