package app.dayofmonth

import androidx.compose.runtime.Composable
import app.ui.actionrow.ToastMessage
import mobile.kraken.payment.ChangeDayOfMonthViewModel

/** The day the picker shows as chosen. */
internal val ChangeDayOfMonthViewModel.ViewState.selectedDay: Int get() = value

/** The days the picker offers. */
internal val ChangeDayOfMonthViewModel.ViewState.days: List<Int> get() = options

/** Whether the day picker is open. */
internal val ChangeDayOfMonthViewModel.ViewState.isOpen: Boolean get() = isPickerOpened

/** The day-of-month picker ([DaySelector]) under the names the payment forms use. */
@Composable
internal fun daySelector(
    selectedDay: Int,
    list: List<Int>,
    isOpen: Boolean,
    onClickEdit: () -> Unit,
    onClickCancel: () -> Unit,
    onSaveDay: (Int) -> Unit,
) = DaySelector(selectedDay, list, isOpen, onClickEdit, onClickCancel, onSaveDay)

/** The chosen date's summary card ([DateSummary]) with its edit label. */
@Composable
internal fun dateSummary(date: String, info: String, onClick: () -> Unit) = DateSummary(date, info, onClick)

/** Shows [toast]; [onShowMessageDismissed] runs once it has been shown. */
@Composable
internal fun Toast(toast: ToastMessage?, onShowMessageDismissed: () -> Unit) =
    coral.ui.Toast(toast, onShowMessageDismissed)
