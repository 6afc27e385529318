package app.boost.picker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import boostmodel.BoostDurationUiState
import boostoptions.BoostDurationOptions
import kotlinx.coroutines.flow.FlowCollector

internal class BoostHoursCollector(
    private val hourOptions: List<Int>,
    private val onBoostDurationChange: (BoostDurationUiState) -> Unit,
    private val haptic: HapticFeedback,
    private val hoursPager: PagerState,
    private val minutesPager: PagerState,
    private val hoursState: MutableIntState,
    private val minutesState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The page is an index into hourOptions; the stored value is the option, not the page.
        hoursState.intValue = hourOptions[value]
        // A minute the new hour does not offer (only zero at 12 hours) becomes the hour's first.
        val minuteOptions = BoostDurationOptions.minuteOptionsFor(hoursState.intValue)
        if (minutesState.intValue !in minuteOptions) minutesState.intValue = minuteOptions.first()
        onBoostDurationChange(
            BoostDurationUiState(
                hoursState.intValue,
                minutesState.intValue
            )
        )
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // Both pickers on their first page: move the minutes picker to the next page
        if (hoursPager.currentPage == FIRST_PAGE && minutesPager.currentPage == FIRST_PAGE) {
            // Scrolling suspends until done and changes the minutes page, so the minutes collector
            // then reports the new minutes.
            minutesPager.scrollToPage(WRAP_AROUND_PAGE)
        }
    }
}
