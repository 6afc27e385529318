/*
 * Builds the heating zone screen in a fixed-height Box: a column holds the last-updated message, a
 * summary card for the zone's primary sensor, and an overlay box in which the thermostat dial sits
 * at the top and the target label and thermostat controls sit at the bottom. A single
 * RadialControlState is built from the operation controls state and the sensor reading, then
 * passed to both the dial and ThermostatControls. The isOn and isOff flags are combined to set the
 * dimming and semantics of each part. All callbacks are passed through unchanged, and
 * onTemperatureChange reaches both the dial and the controls.
 */
package zenvovel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import app.heatpump.zones.SensorHumidity
import app.heatpump.zones.SensorName
import app.heatpump.zones.SensorStateIcons
import app.heatpump.zones.SensorTemperature
import app.heatpump.zones.TargetTemperatureLabel
import app.heatpump.zones.ThermostatControls
import app.math.orZero
import app.modifiers.applyDisabledAlpha
import app.radial.RadialControlState
import app.resources.R
import heatpump.controls.screens.LastUpdatedLabel as LastUpdatedMessage
import app.thermostat2.ThermostatRadialDisplay
import app.thermostat2.RadialHeatingTheme as thermostatColors
import app.ui.cards.SensorSummaryCard as ZenvoVelSummaryCard
import coral.theme.CoralTheme
import heatpump.HeatingState
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpZenvoVel

/**
 * Heating zone controls: the last updated message, a zone summary card with the primary
 * sensor's readings, and the thermostat dial with its target temperature and controls.
 *
 * @param zone The heating zone
 * @param zoneStatus Current heating state
 * @param lastUpdatedMessage Last updated message
 * @param operationControlsState Operation mode controls state
 * @param onTemperatureChange Callback for temperature changes
 * @param onOperationToggleChange Callback for operation toggle changes
 * @param openBoostOverlay Callback to open boost overlay
 * @param onBoostStop Callback to stop boost
 * @param onHeatingSensorsListTapped Callback when sensor list is tapped
 */
@Composable
fun HeatingControls(
    zone: HeatpumpZenvoVel,
    zoneStatus: HeatingState,
    isOn: Boolean,
    showBoost: Boolean,
    lastUpdatedMessage: String,
    operationControlsState: OperationModeControlsState,
    onTemperatureChange: (Double) -> Unit,
    onOperationToggleChange: (ModeSelection.OperationModeToggle) -> Unit,
    openBoostOverlay: () -> Unit,
    onBoostStop: () -> Unit,
    onHeatingSensorsListTapped: () -> Unit,
) {
    // primarySensor may be null, so readings are taken through safe calls, and each sensor slot of
    // the card checks it before composing.
    val sensor = zone.primarySensor
    val currentTemp = sensor?.temperatureInCelsius.orZero()
    // The range and step are fixed here: 7.0 to 30.0 °C in 0.5 steps, so the 23-degree span holds
    // 46 increments. The target comes from operationControlsState rather than the sensor, and with
    // no sensor the current value falls back through orZero.
    val radialState = RadialControlState(minValue = 7.0, maxValue = 30.0, targetValue = operationControlsState.targetTemperatureCelsius, currentValue = currentTemp, incrementStep = 0.5)
    // isOff is combined with isOn when setting the dimming of both the dial and the target label.
    val isOff = operationControlsState.isOff

    // The fixed 600 dp height gives the inner fillMaxHeight box a finite height to fill.
    Box(
        modifier = Modifier
            .background(CoralTheme.colors.background)
            .height(600.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Copying the value into a local val lets the card lambdas smart-cast it inside their
            // null checks, which a property read on zone would not allow.
            val primarySensor = zone.primarySensor
            LastUpdatedMessage(Modifier.padding(horizontal = 12.dp, vertical = 12.dp), lastUpdatedMessage)

            // The resource is formatted with the zone name and becomes the single content
            // description of the merged card.
            val label = stringResource(R.string.heating_zone_controls_description, zone.name)

            // The card takes positional arguments, so their order matters: modifier, the negated
            // isOn flag, then the status, sensor name, humidity, temperature and state-icon slots,
            // and finally the tap handler.
            ZenvoVelSummaryCard(
                Modifier
                    .applyDisabledAlpha(isOn)
                    .semantics(mergeDescendants = true) {
                        // The disabled semantics follow the same isOn flag that is passed to
                        // applyDisabledAlpha above and, negated, as the card's second argument.
                        if (isOn) {
                            disabled()
                        }
                        contentDescription = label
                        role = Role.Button
                    },
                !isOn,
                { statusMessage(zoneStatus, zone.name) },
                { if (primarySensor != null) SensorName(primarySensor) },
                { if (primarySensor != null) SensorHumidity(primarySensor) },
                { if (primarySensor != null) SensorTemperature(primarySensor) },
                { if (primarySensor != null) SensorStateIcons(primarySensor) },
                { onHeatingSensorsListTapped() },
            )

            // Both children below are stacked in this Box and overlap: the dial is aligned to
            // TopStart and the label column to BottomCenter.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                // The fourth argument is the negated emergency-mode flag. onTemperatureChange is
                // also given to ThermostatControls, so the dial and the controls report through
                // one callback.
                ThermostatRadialDisplay(
                    Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .applyDisabledAlpha(isOff || isOn)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    radialState,
                    thermostatColors(),
                    !zone.isInEmergencyMode,
                    onValueChange = onTemperatureChange,
                    dragEnabled = showBoost,
                )

                // fillMaxHeight together with Arrangement.Bottom pushes the target label and
                // controls to the bottom of the overlay box.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label reads the target directly from operationControlsState, the same
                    // value that seeded radialState during this composition.
                    TargetTemperatureLabel(
                        Modifier
                            .height(IntrinsicSize.Min)
                            .width(200.dp)
                            .applyDisabledAlpha(isOn || isOff),
                        true,
                        isOn,
                        operationControlsState.targetTemperatureCelsius,
                        isOff,
                    )

                    // This receives the same radialState instance as the dial, so both use one
                    // range, step and target.
                    ThermostatControls(
                        Modifier
                            .fillMaxWidth()
                            .offset(y = 10.dp)
                            .padding(bottom = 12.dp),
                        zone.name,
                        radialState,
                        isOn,
                        operationControlsState,
                        onTemperatureChange,
                        onOperationToggleChange,
                        openBoostOverlay,
                        onBoostStop,
                    )
                }
            }
        }
    }
}
