/*
 * Backs a day-of-month picker. viewState passes the event flow and the optional initial day to a
 * two-argument composable viewState, which produces the picked value, whether the picker is open,
 * and the selectable days. Factory and DefaultFactory create a model for a given initial day.
 */
package mobile.kraken.payment

import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewEvent
import mobile.kraken.payment.ChangeDayOfMonthViewModel.ViewState
import kotlinx.coroutines.flow.Flow

class ChangeDayOfMonthViewModel(
    private val initialDay: Int?
) : ComposeViewModel<ViewEvent, ViewState>() {

    @Composable
    override fun viewState(events: Flow<ViewEvent>): ViewState = viewState(events, initialDay)

    interface Factory {

        fun create(initialDay: Int?) : ComposeViewModel<ViewEvent, ViewState>
    }

    /**
     * Picker open and close events and day edits are the inputs that the state is derived from.
     */
    sealed interface ViewEvent {

        data object PickerOpened : ViewEvent
        data object PickerClosed : ViewEvent
        data class DayEdited(val dayOfMonth: Int) : ViewEvent
    }

    /**
     * options defaults to days 1 through 28, which exist in every month.
     */
    data class ViewState(
        val value: Int,
        val isPickerOpened: Boolean,
        val options: List<Int> = (1..28).toList()
    )

    class DefaultFactory : Factory {

        override fun create(initialDay: Int?): ComposeViewModel<ViewEvent, ViewState> {
            return ChangeDayOfMonthViewModel(initialDay)
        }
    }
}
