/*
 * Builds the change-day-of-month view state inside composition from view events. One effect tracks
 * the edited day and another tracks the picker, and the returned state reads both values.
 */
package mobile.kraken.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

@Composable
fun viewState(
    events: Flow<ChangeDayOfMonthViewModel.ViewEvent>,
    initialDay: Int?
): ChangeDayOfMonthViewModel.ViewState {
    // Keyed on initialDay, so a new initial value resets the edit; a null initialDay starts at day
    // 1.
    val dayOfMonth = remember(initialDay) { mutableStateOf(initialDay ?: 1) }
    val isPickerOpened = remember { mutableStateOf(false) }

    LaunchedEffect(initialDay, dayOfMonth, events) {
        events.filterIsInstance<ChangeDayOfMonthViewModel.ViewEvent.DayEdited>().collect {
            dayOfMonth.value = it.dayOfMonth
        }
    }

    // Only PickerOpened and PickerClosed change this flag; other events are ignored.
    LaunchedEffect(isPickerOpened, events) {
        events.collect {
            when (it) {
                ChangeDayOfMonthViewModel.ViewEvent.PickerClosed -> isPickerOpened.value = false
                ChangeDayOfMonthViewModel.ViewEvent.PickerOpened -> isPickerOpened.value = true
                else -> Unit
            }
        }
    }

    return ChangeDayOfMonthViewModel.ViewState(
        value = dayOfMonth.value,
        isPickerOpened = isPickerOpened.value
    )
}
