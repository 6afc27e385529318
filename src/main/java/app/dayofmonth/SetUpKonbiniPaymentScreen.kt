/*
 * Renders the Konbini automatic-payment setup screen from the view model's state flow, and turns
 * user input into `Event` values passed to `onAction`. The entry composable resolves the view
 * model from the navigation back-stack store owner and collects its `ViewState`. Depending on that
 * state, it shows a loading box, an error card, or one of two forms: one where the day of the
 * month can be edited, and one where it is fixed. Both forms report result toasts and navigation
 * requests back to the view model through `MessageShown` and `NavigationFinished`, so the view
 * model controls when a toast or a navigation is consumed.
 */
package app.dayofmonth

import androidx.compose.material3.Text
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.ToastMessage
import coral.theme.CoralTheme
import coral.ui.CoralForm
import coral.ui.Toast
import modifiers.bgColor
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.Event
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.Screen
import mobile.kraken.payment.SetUpKonbiniPaymentViewModel.ViewState
import viewmodel.androidArchitectureViewModel
import viewmodel.defaultViewModels
import viewmodel.navBackStackViewModelStoreOwner
import viewmodel.viewModelFactory
import numberformat.LocaleNumberFormatter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Throws `IllegalStateException` when no view-model store is provided in the composition, so this
 * must run under a provider of `defaultViewModels`.
 */
@Composable
fun SetUpKonbiniPaymentScreenContent(onBack: () -> Unit) {
    val owner = navBackStackViewModelStoreOwner()
    val store = defaultViewModels.current
        ?: throw IllegalStateException("The LocalComposeViewModelStore composition local value was null.")
    val factory = viewModelFactory(store.get(SetUpKonbiniPaymentViewModel::class.java), owner)
    val viewModel =
        androidArchitectureViewModel(SetUpKonbiniPaymentViewModel::class.qualifiedName, owner, factory)

    // Each emission of the state flow triggers recomposition with the new value, and the `when`
    // below picks the branch for that state.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    // Keyed on the view model so the same function reference is reused across recompositions while
    // the view model stays the same.
    val onAction = remember(viewModel) { viewModel::onAction }

    // Used as an expression so that the when has to be exhaustive.
    when (viewState) {
        is ViewState.EditableDay -> EditableDayScreen(viewState, onBack, onAction)
        is ViewState.FixedDay -> FixedDayScreen(viewState, onBack, onAction)
        ViewState.Loading -> Box(
            Modifier.fillMaxHeight().bgColor().padding(horizontal = CoralTheme.dimensions.screenPadding),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator(modifier = Modifier.fillMaxWidth())
        }

        ViewState.Error -> KonbiniErrorScreen()
    }.let {}
}

@Composable
private fun EditableDayScreen(
    editableDay: ViewState.EditableDay,
    onBack: () -> Unit,
    onAction: (Event) -> Unit,
) {
    // Nullable; when there is no controller, the hide calls below are skipped.
    val keyboardController = LocalSoftwareKeyboardController.current
    val title = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_title)

    // The keyboard flag is the inverse of the picker being open, so opening the picker hides the
    // keyboard area of the form.
    CoralForm(
        title = title,
        isLoading = false,
        keyboardVisible = !editableDay.dayOfMonthState.isOpen,
        onClose = { hideKeyboardAndDispatchBack(keyboardController, onAction) },
        toolbarContent = { EditableDayContent(onBack) },
        content = { EditableDayBody(editableDay, onAction) },
        footer = {
            EditableDayFooter(editableDay, keyboardController, onAction, onBack)
        },
    )
}

/**
 * Despite the close action, this sends `ConfirmTapped`; in this file `onBack` is called only from
 * the toolbar back button and from `HandleNavigation`.
 */
private fun hideKeyboardAndDispatchBack(
    keyboardController: SoftwareKeyboardController?,
    onAction: (Event) -> Unit
) {
    // The keyboard is hidden before the event is dispatched.
    keyboardController?.hide()
    onAction(Event.ConfirmTapped)
}

@Composable
private fun EditableDayBody(
    editableDay: ViewState.EditableDay,
    onAction: (Event) -> Unit
) {
    // Scoping to the day state lets `selectedDay`, `days` and `isOpen` be read directly; each
    // picker callback maps to one `Event`, and a saved day is passed through in `DayEdited`.
    with(editableDay.dayOfMonthState) {
        daySelector(
            selectedDay = selectedDay,
            list = days,
            isOpen = isOpen,
            onClickEdit = { onAction(Event.PickerOpened) },
            onClickCancel = { onAction(Event.PickerClosed) },
            onSaveDay = { day -> onAction(Event.DayEdited(day)) }
        )
    }
}

@Composable
private fun EditableDayFooter(
    editableDay: ViewState.EditableDay,
    keyboardController: SoftwareKeyboardController?,
    onAction: (Event) -> Unit,
    onBack: () -> Unit,
) {
    Text(
        text = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_automaticPaymentDateLabel),
        style = CoralTheme.typography.subtitle
    )

    // The date line shows the selected day, formatted for the locale by `ordinal`, inside the
    // localized title string.
    dateSummary(
        date = stringResource(
            R.string.SetUpKonbiniAutomaticPaymentView_dayOfMonthTitle,
            ordinal(editableDay.dayOfMonthState.selectedDay)
        ),
        info = stringResource(R.string.Shared_edit),
        onClick = {
            keyboardController?.hide()
            togglePicker(!editableDay.dayOfMonthState.isOpen, onAction)
        },
    )

    Text(
        text = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_automaticPaymentDescription),
        style = CoralTheme.typography.body
    )

    ResultHandler(
        result = editableDay.result,
        onDismiss = { onAction(Event.MessageShown) },
    )
    // HandleNavigation calls onBack once per screen in an effect, then tells the view model the
    // navigation finished so it can clear the screen.
    HandleNavigation(editableDay.screen, onBack) { onAction(Event.NavigationFinished) }
}

/**
 * Has no day selector and no `content` slot; everything is in the footer, and the keyboard flag is
 * always true.
 */
@Composable
private fun FixedDayScreen(
    fixedDay: ViewState.FixedDay,
    onBack: () -> Unit,
    onAction: (Event) -> Unit,
) {
    val title = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_title)

    CoralForm(
        title = title,
        isLoading = false,
        keyboardVisible = true,
        onClose = { onAction(Event.ConfirmTapped) },
        toolbarContent = { FixedDayContent(onBack) },
        footer = { FixedDayBody(fixedDay, onAction, onBack) }
    )
}

@Composable
private fun FixedDayBody(
    fixedDay: ViewState.FixedDay,
    onAction: (Event) -> Unit,
    onBack: () -> Unit
) {
    Text(
        text = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_automaticPaymentDateLabel),
        style = CoralTheme.typography.subtitle
    )

    Text(
        text = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_automaticPaymentDescription),
        style = CoralTheme.typography.body
    )

    ResultHandler(fixedDay.result) { onAction(Event.MessageShown) }
    HandleNavigation(fixedDay.screen, onBack) { onAction(Event.NavigationFinished) }
}

/**
 * A null result shows nothing. Error toasts use the message carried by the result, while success
 * toasts use fixed string resources. Either toast reports its dismissal through `onDismiss`.
 */
@Composable
private fun ResultHandler(
    result: ViewState.Result?,
    onDismiss: () -> Unit,
) {
    when (result) {
        null -> Unit
        is ViewState.Result.Error ->
            Toast(
                ToastMessage.error(message = result.message),
                onShowMessageDismissed = onDismiss
            )

        ViewState.Result.Success ->
            Toast(
                ToastMessage.success(
                    title = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_paymentSuccess),
                    message = stringResource(R.string.SetUpKonbiniAutomaticPaymentView_paymentSuccessDetail),
                ),
                onShowMessageDismissed = onDismiss,
            )
    }
}

/**
 * Same toolbar as `EditableDayContent`; the back button calls `onBack` directly, without sending
 * any event to the view model.
 */
@Composable
private fun FixedDayContent(
    onBack: () -> Unit,
) {
    coral.ui.toolbarWithTitle(
        backButton = {
            coral.ui.backButton(onClick = onBack)
        }
    )
}

@Composable
private fun EditableDayContent(
    onBack: () -> Unit,
) {
    coral.ui.toolbarWithTitle(
        backButton = {
            coral.ui.backButton(onClick = onBack)
        }
    )
}

/**
 * A static error state: a full-width box on the theme background with 16dp horizontal padding. It
 * offers no retry action.
 */
@Composable
private fun KonbiniErrorScreen(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth().background(CoralTheme.colors.background).padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        GenericErrorCard()
    }
}

/**
 * Uses only the first locale of the current configuration. For example, day 15 is formatted by
 * that locale's `LocaleNumberFormatter` and then inserted into the day-of-month title string.
 */
@Composable private fun ordinal(day: Int): String {
    val locale = LocalContext.current.resources.configuration.locales[0]
    val formatter = LocaleNumberFormatter(locale)

    return formatter.formatNumber(day)
}

// Opens the day picker when it is closed, otherwise closes it.
private fun togglePicker(isVisible: Boolean, onAction: (Event) -> Unit) {
    if (isVisible) {
        onAction(Event.PickerOpened)
        return
    }
    onAction(Event.PickerClosed)
}

@Composable
private fun HandleNavigation(
    screen: Screen?,
    onBack: () -> Unit,
    onNavigationFinished: () -> Unit
) {
    // Any non-null screen triggers onBack first and then onNavigationFinished, in that order, once
    // per screen value because this runs in an effect keyed on it.
    LaunchedEffect(screen) {
        // Only `PaymentSettings` maps to a navigation action, namely a call to `onBack`.
        when (screen) {
            null -> Unit
            Screen.PaymentSettings -> onBack()
        }

        // Kept separate from the `when` so that `NavigationFinished` is reported for any non-null
        // screen, even one whose branch above does nothing.
        with(screen) {
            if (this != null) {
                onNavigationFinished()
            }
        }
    }
}
