/*
 * Shows a modal bottom sheet for editing a loaded device's charge preferences and reports the
 * user's choices back as events. Edits go into a local list that starts as a copy of the view
 * state's controls. Changes travel from each preference row through onTimeChanged or onIntChanged,
 * then replacePreference and applyValue, and back into that list. Cancel, back and dismiss copy
 * the view state's controls back in and send a cancel event. Save sends the local list. The view
 * state's edit state decides whether the sheet is shown and whether the saving-error dialog
 * appears inside it.
 */
package fentania.controls.preferences

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.charge.ChargePreference
import app.flex.device.FlexDevicePreferencesViewModel.Event
import app.flex.device.FlexDevicePreferencesViewModel.Event.OnCancelPreferenceEditing
import app.flex.device.FlexDevicePreferencesViewModel.Event.OnClearErrorState
import app.flex.device.FlexDevicePreferencesViewModel.Event.OnInfoButtonClicked
import app.flex.device.FlexDevicePreferencesViewModel.Event.OnSavePreference
import app.flex.device.FlexDevicePreferencesViewModel.PreferenceEditState
import app.flex.device.FlexDevicePreferencesViewModel.PreferenceEditState.SavingError.SavingErrorKind
import app.flex.device.FlexDevicePreferencesViewModel.ViewState
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralDialog
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.BrisaTecStrings
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import kotlinx.datetime.LocalTime

/**
 * Renders nothing until the state is Loaded. After that, the sheet's visibility follows
 * preferenceEditState, and local edits are reported only through onAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlexDeviceEditPreferences(
    state: ViewState,
    onAction: (Event) -> Unit,
) {
    // This return comes before any remember call, so the local edit list and sheet state are first
    // created only once the state is loaded.
    if (state !is ViewState.Loaded) {
        return
    }

    // The remember has no key, so later changes to state.preferenceControls do not refresh this
    // list. Only onDismiss and the Cancel button copy them in again.
    val preferencesState = remember { mutableStateOf(state.preferenceControls) }

    // Discards the local edits and cancels editing
    val onDismiss = {
        setPreferences(
            preferencesState,
            (state as ViewState.Loaded).preferenceControls
        )
        onAction(OnCancelPreferenceEditing)
    }

    // Skipping the partially expanded stop means show() opens the sheet fully and hide() closes it
    // fully.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept separate from sheetState so the effect below can ask for the sheet to be composed
    // before it calls show().
    var showSheet by remember { mutableStateOf(false) }

    // Back presses are intercepted only while the sheet is visible. They then act like a dismiss,
    // dropping local edits.
    BackHandler(enabled = sheetState.isVisible, onBack = onDismiss)

    // Show the sheet while editing or on a saving error, hide it otherwise
    val editState = state.preferenceEditState
    // Restarts whenever the edit state changes. An Active or SavingError state opens the sheet,
    // and any other state closes it.
    LaunchedEffect(editState) {
        if (editState.shouldShowSavingError()) {
            showSheet = true
            sheetState.show()
        } else {
            // The sheet is hidden before the flag is cleared, so its hide animation runs before it
            // leaves the composition.
            sheetState.hide()
            showSheet = false
        }
    }

    // The sheet is composed only while both the flag and the sheet state agree that it is shown.
    if (showSheet && sheetState.isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = CoralTheme.shapes.bottomSheet,
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Header(
                    onInfoClick = { onAction(OnInfoButtonClicked) }
                )

                // Preference Controls

                val preferences = preferencesState.value
                // Each row gets its own preference object as captured in this pass. applyValue
                // uses that object to find the entry to replace. For example, choosing 60 on a 50%
                // row swaps just that entry for a copy holding 60.
                preferences.forEach { preference ->
                    when (preference) {
                        is ChargePreference.BoundedTimePreference -> FlexDeviceEditBoundedTimePreference(
                            preference = preference,
                            onValueSelected = { newTime ->
                                onTimeChanged(
                                    preference,
                                    preferencesState,
                                    newTime
                                )
                            }
                        )

                        is ChargePreference.PercentagePreference -> FlexDeviceEditPercentagePreference(
                            preference = preference,
                            onPercentageSelected = { newPercentage ->
                                onIntChanged(
                                    preference,
                                    preferencesState,
                                    newPercentage
                                )
                            }
                        )
                    }
                }

                // Footer with action buttons
                Footer(
                    selectedPreferences = preferencesState.value,
                    onAction,
                    onClear = {
                        // Reset to original preferences
                        setPreferences(
                            preferencesState,
                            (state as ViewState.Loaded).preferenceControls
                        )
                    }
                )

                // This re-reads the same edit state as the effect above. The dialog lives inside
                // the sheet, so it can only appear while the sheet is composed.
                val editState = (state as ViewState.Loaded).preferenceEditState
                if (editState is PreferenceEditState.SavingError) {
                    SavingErrorDialog(
                        preferenceEditState = editState,
                        onClearError = {
                            onAction(OnClearErrorState)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Reads the current local edit list. The callers use it before building a replacement list.
 */
private fun getPreferences(state: MutableState<List<ChargePreference>>) = state.value

/**
 * Replaces the whole list rather than changing it in place, so the assignment is what makes the
 * state holder recompose readers.
 */
private fun setPreferences(
    state: MutableState<List<ChargePreference>>,
    value: List<ChargePreference>,
) {
    state.value = value
}


/**
 * A title on the left and an info button on the right. The button's content description is built
 * from the same title string.
 */
@Composable
private fun Header(
    onInfoClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = stringResource(BrisaTecStrings.title)
        HeaderTitle(title)
        IconButton(
            onClick = onInfoClick,
        ) {
            Image(
                painter = painterResource(BrisaTecIcons.info),
                contentDescription = stringResource(BrisaTecStrings.infoContentDescription, title),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}


@Composable
private fun HeaderTitle(
    title: String
) {
    Text(
        text = title,
        style = CoralTheme.typography.heading
    )
}


/**
 * The two buttons share the row width equally. Save sends whatever list was passed in at the last
 * recomposition. Cancel first resets the local list through onClear and then sends the cancel
 * event.
 */
@Composable
private fun Footer(
    selectedPreferences: List<ChargePreference>,
    onAction: (Event) -> Unit,
    onClear: () -> Unit,
) {
    Row(
        modifier = Modifier.padding(top = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Cancel button
        roundedRectangularButton(
            modifier = Modifier.weight(1f),
            text = stringResource(BrisaTecStrings.cancel),
            variant = ButtonVariant.Outlined,
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = {
                onClear()
                onAction(OnCancelPreferenceEditing)
            }
        )
        // Save button
        roundedRectangularButton(
            modifier = Modifier.weight(1f),
            text = stringResource(BrisaTecStrings.save),
            size = ButtonSize.Regular,
            style = ButtonStyle2.Secondary,
            onClick = {
                onAction(
                    OnSavePreference(selectedPreferences)
                )
            }
        )
    }
}


/**
 * Shows an error dialog only when the given state is a SavingError. Its single button calls
 * onClearError, and its dismiss request does nothing.
 */
@Composable
fun SavingErrorDialog(
    preferenceEditState: PreferenceEditState,
    onClearError: () -> Unit
) {
    // The text is null for any other state, and show is then false, so the two values always
    // agree.
    CoralDialog(
        show = (preferenceEditState as? PreferenceEditState.SavingError != null),
        title = stringResource(BrisaTecStrings.errorTitle),
        text = (preferenceEditState as? PreferenceEditState.SavingError)?.let {
            getErrorMessage(it.error)
        },
        onConfirmButton = CoralButton(
            text = stringResource(BrisaTecStrings.retry),
            onClick = onClearError
        ),
        onDismissButton = null,
        onDismissRequest = {},
    )
}

/**
 * Returns true while editing is active or after a failed save. The sheet effect uses it to decide
 * whether the sheet stays open.
 */
private fun PreferenceEditState.shouldShowSavingError(): Boolean = when (this) {
    is PreferenceEditState.Active -> true
    is PreferenceEditState.SavingError -> true
    else -> false
}

/**
 * Maps each saving error kind to its string resource. It is composable only because stringResource
 * needs a composition.
 */
@Composable
private fun getErrorMessage(error: SavingErrorKind): String = when (error) {
    is SavingErrorKind.NetworkError -> stringResource(BrisaTecStrings.networkError)
    is SavingErrorKind.ApiError -> stringResource(BrisaTecStrings.apiError)
    is SavingErrorKind.ValidationError -> stringResource(BrisaTecStrings.validationError)
    is SavingErrorKind.UnknownError -> stringResource(BrisaTecStrings.unknownError)
}

/**
 * Builds a new list with the given time preference set to newTime and stores it in the local
 * state.
 */
private fun onTimeChanged(
    preference: ChargePreference,
    preferencesState: MutableState<List<ChargePreference>>,
    newTime: LocalTime,
) {
    val currentPreferences = getPreferences(preferencesState)
    val updatedPreferences = replacePreference(
        currentPreferences,
        preference,
        newTime
    )
    setPreferences(preferencesState, updatedPreferences)
}

/**
 * Does the same as onTimeChanged for percentage preferences, storing newPercentage as the new
 * current value.
 */
private fun onIntChanged(
    preference: ChargePreference,
    preferencesState: MutableState<List<ChargePreference>>,
    newPercentage: Int,
) {
    val currentPreferences = getPreferences(preferencesState)
    val updatedPreferences = replacePreference(
        currentPreferences,
        preference,
        newPercentage
    )
    setPreferences(preferencesState, updatedPreferences)
}

/**
 * Keeps the list's order and size. Only the entries that applyValue matches are replaced. newValue
 * is untyped, and applyValue casts it according to the matched preference's type.
 */
private fun replacePreference(
    selectedPreferences: List<ChargePreference>,
    preferenceToUpdate: ChargePreference,
    newValue: Any?,
): List<ChargePreference> = selectedPreferences.map { currentPreference ->
    applyValue(currentPreference, preferenceToUpdate, newValue)
}

/**
 * Returns currentPreference unchanged unless it equals preferenceToUpdate. Otherwise it returns a
 * copy with the new current value.
 */
private fun applyValue(
    currentPreference: ChargePreference,
    preferenceToUpdate: ChargePreference,
    newValue: Any?,
): ChargePreference {
    // The match uses equality, not identity. So every entry equal to the one being edited is
    // updated, and an entry already changed since the row was drawn no longer matches.
    if (currentPreference != preferenceToUpdate) {
        return currentPreference
    }

    // The cast follows the preference's type: LocalTime for a bounded time and Int for an absolute
    // or relative percentage. A value of another type throws ClassCastException.
    return when (currentPreference) {
        is ChargePreference.BoundedTimePreference -> currentPreference.copy(
            currentTime = newValue as LocalTime
        )

        is ChargePreference.PercentagePreference.Absolute -> currentPreference.copy(
            currentPercentage = newValue as Int
        )

        is ChargePreference.PercentagePreference.Relative -> currentPreference.copy(
            currentPercentage = newValue as Int
        )
    }
}
