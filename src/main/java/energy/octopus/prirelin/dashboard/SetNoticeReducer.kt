/*
 * Reducer that holds one feed notice and returns a copy of the view state with notice set to it.
 */
package energy.octopus.prirelin.dashboard

import noticefeed.NoticeFeed

internal class SetNoticeReducer(private val notice: NoticeFeed.Notice) : (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(notice = notice)
}
