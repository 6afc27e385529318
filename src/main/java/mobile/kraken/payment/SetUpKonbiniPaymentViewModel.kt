/*
 * Backs the Konbini payment setup screen as a Compose-based view model that turns a Flow of UI
 * events into a ViewState. All of the work is delegated to setUpKonbiniPaymentViewState, which
 * receives the event flow plus each injected repository, the day-of-month view model factory and
 * the logger. The class holds no mutable state of its own. The nested types define what that
 * function consumes and emits.
 */
package mobile.kraken.payment

import androidx.compose.runtime.Composable
import app.kraken.selection.KrakenSelectionRepository
import app.mvi.ComposeViewModel
import billing.payments.AccountPaymentApi
import billing.payments.PaymentScheduleRepository
import mobile.kraken.payment.ChangeDayOfMonthViewModel
import kotlinx.coroutines.flow.Flow

class SetUpKonbiniPaymentViewModel(
    private val accountRepository: account.AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val changeDayOfMonthViewModelFactory: ChangeDayOfMonthViewModel.Factory,
    private val paymentMethodRepository: AccountPaymentApi,
    private val paymentSchedulesRepository: PaymentScheduleRepository,
    private val logger: app.logging.AppLogger,
) : ComposeViewModel<SetUpKonbiniPaymentViewModel.Event, SetUpKonbiniPaymentViewModel.ViewState>() {

    interface Screen {
        data object PaymentSettings : Screen
    }

    /**
     * These are the inputs passed to the state function: a day edit, opening or closing the
     * picker, a confirm tap, and acknowledgement of a shown message or a finished navigation.
     */
    sealed interface Event {
        data class DayEdited(val dayOfMonth: Int) : Event
        data object PickerOpened : Event
        data object PickerClosed : Event
        data object ConfirmTapped : Event
        data object MessageShown : Event
        data object NavigationFinished : Event
    }

    sealed class ViewState(
        private val screen: Screen? = null
    ) {
        /**
         * Outcome attached to EditableDay or FixedDay: success, or an error with its message.
         */
        sealed class Result {
            data object Success : Result()
            data class Error(val message: String) : Result()
        }

        data object Loading : ViewState()

        /**
         * Carries the nested day-of-month picker state so the day can still be changed. Both
         * result and screen default to null.
         */
        data class EditableDay(
            val dayOfMonthState: ChangeDayOfMonthViewModel.ViewState,
            val accountNumber: String,
            val result: Result? = null,
            val screen: Screen? = null
        ) : ViewState()

        data object Error : ViewState()

        /**
         * Same fields as EditableDay, except that it holds a plain day number instead of picker
         * state.
         */
        data class FixedDay(
            val dayOfMonth: Int,
            val accountNumber: String,
            val result: Result? = null,
            val screen: Screen? = null
        ) : ViewState()
    }

    @Composable
    override fun viewState(events: Flow<Event>): ViewState = setUpKonbiniPaymentViewState(
        events,
        accountRepository,
        krakenSelectionRepository,
        changeDayOfMonthViewModelFactory,
        paymentMethodRepository,
        paymentSchedulesRepository,
        logger
    )
}
