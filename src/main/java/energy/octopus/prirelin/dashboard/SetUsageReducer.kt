/*
 * Reducer that returns a copy of the view state whose section is OpenLink for the held link, with
 * other fields kept.
 */
package energy.octopus.prirelin.dashboard

import link.Link

internal class SetUsageReducer(private val link: Link) : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(
        section = LegacyDashboardViewModel.NavigationState.OpenLink(link),
    )
}
