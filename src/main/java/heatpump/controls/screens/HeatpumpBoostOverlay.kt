/*
 * Shows a modal bottom sheet for picking a boost temperature for a heating or water heat pump
 * zone. A LaunchedEffect on boostActive flips a local flag and animates the sheet, so the sheet is
 * added before it slides in and removed only after it slides out. The zone type decides which
 * target goes to the shared picker, along with the sensor reading and the min, max and step range.
 */
package heatpump.controls.screens

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.boost.picker.HeatpumpBoostOverlayContent
import app.math.orZero
import coral.theme.CoralTheme
import heatpump.GalroLor
import heatpump.model.HeatpumpBoostPickerData
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import androidx.compose.foundation.layout.statusBarsPadding

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OEHeatpumpBoostOverlay(
    boostActive: Boolean,
    heatpumpZone: HeatpumpZone,
    minCelsius: Double,
    maxCelsius: Double,
    stepCelsius: Double,
    onBoostConfirmed: (HeatpumpBoostPickerData) -> Unit,
    onBoostOverlayCancelled: () -> Unit
) {
    // Heating zones read primarySensor directly, and any other zone is cast to a water zone to
    // find its primary sensor, with orZero applied when no sensor is present.
    val currentCelsius = when (heatpumpZone) {
        is HeatpumpZenvoVel -> heatpumpZone.primarySensor?.temperatureInCelsius.orZero()
        else -> (heatpumpZone as HeatpumpWaterZone).findPrimarySensor()?.temperatureInCelsius.orZero()
    }

    // Kept apart from boostActive so the sheet stays composed while its hide animation is still
    // running.
    var isBoostActive by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Back press cancels only while the sheet is on screen; at other times back handling is left
    // to outer handlers.
    BackHandler(enabled = sheetState.isVisible) {
        onBoostOverlayCancelled()
    }

    // Keyed on boostActive, so each change cancels any running show or hide and starts the other
    // one.
    LaunchedEffect(boostActive) {
        if (boostActive) {
            isBoostActive = true

            sheetState.show()
        } else {
            // hide() suspends until the slide-out finishes, so the sheet leaves composition only
            // after that.
            sheetState.hide()
            isBoostActive = false
        }
    }

    // Lets the sheet content call the newest callbacks when the caller passes new lambdas, without
    // restarting anything.
    val currentOnBoostConfirmed by rememberUpdatedState(onBoostConfirmed)
    val currentOnBoostOverlayCancelled by rememberUpdatedState(onBoostOverlayCancelled)

    if (isBoostActive) {
        val bottomSheetModifier =
            Modifier.statusBarsPadding()
        ModalBottomSheet(
            onDismissRequest = onBoostOverlayCancelled,
            modifier = bottomSheetModifier,
            sheetState = sheetState,
            shape = CoralTheme.shapes.bottomSheet,
            content = {
                when (heatpumpZone) {
                    is HeatpumpZenvoVel -> {
                        HeatpumpBoostOverlayContent(
                            currentCelsius = currentCelsius,
                            min = minCelsius,
                            max = maxCelsius,
                            target = GalroLor.HeatingTarget.target,
                            step = stepCelsius,
                            onBoostConfirmed = currentOnBoostConfirmed,
                            onBoostCancelled = currentOnBoostOverlayCancelled
                        )
                    }

                    is HeatpumpWaterZone -> {
                        HeatpumpBoostOverlayContent(
                            currentCelsius = currentCelsius,
                            min = minCelsius,
                            max = maxCelsius,
                            target = GalroLor.WaterTarget.target,
                            step = stepCelsius,
                            onBoostConfirmed = currentOnBoostConfirmed,
                            onBoostCancelled = currentOnBoostOverlayCancelled
                        )
                    }

                    else -> {
                        // Only heating and water zones map to a boost target, so any other zone
                        // type throws here.
                        throw UnsupportedOperationException()
                    }
                }
            }
        )
    }
}
