/*
 * Handles each page the minutes pager settles on: looks up the minute at that page, stores it,
 * reports it with the current hours and plays a haptic tick.
 */
package app.boost.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import boostmodel.BoostDurationUiState
import kotlinx.coroutines.flow.FlowCollector

internal class BoostMinutesCollector(
    private val onBoostDurationChange: (BoostDurationUiState) -> Unit,
    private val haptic: HapticFeedback,
    private val durationOptions: MutableState<List<Int>>,
    private val minutesState: MutableIntState,
    private val hoursState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The list is read at emit time, so the page maps into whatever minute list the picker
        // last stored for the chosen hour.
        minutesState.intValue = durationOptions.value[value]
        onBoostDurationChange(
            BoostDurationUiState(
                hoursState.intValue,
                minutesState.intValue
            )
        )
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}
