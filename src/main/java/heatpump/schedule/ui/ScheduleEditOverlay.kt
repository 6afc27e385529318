/*
 * Shows the segment editor in a modal bottom sheet driven by SelectionState. Active makes the
 * sheet composable and animates it open. Dismissed animates it closed, then reports completion.
 * Any other state just drops it from composition. isOverlayVisible decides whether
 * ModalBottomSheet exists at all, while sheetState drives its show and hide animation. The
 * LaunchedEffect keyed on the state restarts on every new state, cancelling any animation still
 * running for the previous one.
 */
package heatpump.schedule.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.schedule.SelectionState
import app.schedule.ZoneAction
import coral.theme.CoralTheme
import heatpump.model.HeatPumpMode
import heatpump.model.HeatpumpZone
import components.StandardCardSurface

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleEditOverlay(
    scheduleEditState: SelectionState,
    selectedHeatPumpMode: HeatPumpMode.On,
    isTemperatureToggleable: TemperatureUnitMapper,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    title: String? = null,
    onSegmentEdited: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onDismissed: () -> Unit,
    onDismissComplete: () -> Unit,
    onInvalidDialogDismissed: (SelectionState.Active) -> Unit,
) {
    // Skipping the partial state makes show() expand the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Plain remember with no key: the flag survives recompositions but resets to hidden if this
    // composable leaves composition.
    val isOverlayVisible = remember { mutableStateOf(false) }

    /* when there's an edit segment we open the sheet, if it gets dismissed we hide it*/
    LaunchedEffect(scheduleEditState) {
        when (scheduleEditState) {
            is SelectionState.Active -> {
                // The flag is set before show() so the ModalBottomSheet is composed and can
                // actually be animated.
                isOverlayVisible.value = true
                sheetState.show()
            }

            is SelectionState.Dismissed -> {
                // hide() suspends until the animation ends, so onDismissComplete fires only after
                // the sheet is off screen. If the state changes mid-animation, the effect is
                // cancelled and the callback is skipped.
                sheetState.hide()
                onDismissComplete.invoke()
            }

            else -> {}
        }

        // For Dismissed this runs only after hide and the callback finish. For any other
        // non-Active state it runs at once and removes the sheet from composition.
        if (scheduleEditState !is SelectionState.Active) {
            isOverlayVisible.value = false
        }
    }

    // showLoadingOverlay follows the sheet's own visibility rather than isOverlayVisible. The
    // wrapper lambda is remembered per onDismissed, so it stays the same instance until that
    // callback changes.
    LoadingOverlay(
        showLoadingOverlay = sheetState.isVisible,
        onDismissWithoutChanges = remember(onDismissed) { { onDismissed() } },
    )

    if (isOverlayVisible.value) {
        // A swipe-down or scrim tap calls onDismissComplete directly, without going through
        // onDismissed.
        ModalBottomSheet(
            onDismissRequest = onDismissComplete,
            modifier = Modifier.statusBarsPadding(),
            sheetState = sheetState,
            shape = CoralTheme.shapes.large,
        ) {
            ScheduleEditSheet(
                selectedHeatPumpMode = selectedHeatPumpMode,
                scheduleEditState = scheduleEditState,
                isTemperatureToggleable = isTemperatureToggleable,
                temperatureRangeInCelsius = temperatureRangeInCelsius,
                title = title,
                onSegmentEdited = onSegmentEdited,
                onSegmentEditSaved = onSegmentEditSaved,
                onDismissed = onDismissed,
                onInvalidDialogDismissed = onInvalidDialogDismissed,
            )
        }
    }
}

@Composable
private fun ScheduleEditSheet(
    selectedHeatPumpMode: HeatPumpMode.On,
    scheduleEditState: SelectionState,
    isTemperatureToggleable: TemperatureUnitMapper,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    title: String?,
    onSegmentEdited: (SelectionState.Active, ZoneAction) -> Unit,
    onSegmentEditSaved: (SelectionState.Active) -> Unit,
    onDismissed: () -> Unit,
    onInvalidDialogDismissed: (SelectionState.Active) -> Unit,
) {
    StandardCardSurface {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading always comes from the string resource. The optional title is passed on
            // to scheduleEditContent instead.
            Text(
                text = stringResource(R.string.schedule_edit_title),
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                color = CoralTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = CoralTheme.typography.title,
            )
            scheduleEditContent(
                selectedHeatPumpMode = selectedHeatPumpMode,
                scheduleEditState = scheduleEditState,
                isTemperatureToggleable = isTemperatureToggleable,
                temperatureRangeInCelsius = temperatureRangeInCelsius,
                title = title,
                onSegmentEdited = onSegmentEdited,
                onSegmentEditSaved = onSegmentEditSaved,
                onInvalidDialogDismissed = onInvalidDialogDismissed,
                onDismissed = onDismissed,
            )
        }
    }
}
