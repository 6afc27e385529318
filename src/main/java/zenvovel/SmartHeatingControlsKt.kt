/*
 * Draws a zone's heating dashboard in a fixed-height box: a last-updated label, a tappable sensor
 * summary card, and an area where a read-only radial dial sits under the heating icon, the target
 * temperature label and the thermostat controls. One RadialControlState, built from the target
 * temperature and the primary sensor's reading, feeds both the dial and the controls, so they show
 * the same values. isDisabled and operationControlsState.isOff dim or disable different children
 * in different combinations. User actions leave only through the callbacks passed in.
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.heatpump.zones.SensorHumidity
import app.heatpump.zones.SensorName
import app.heatpump.zones.SensorStateIcons
import app.heatpump.zones.SensorTemperature
import app.heatpump.zones.SmartThermostatControls
import app.heatpump.zones.TargetTemperatureLabel as HeatpumpTargetTemperatureLabel
import app.radial.RadialControlState
import app.resources.R
import app.thermostat2.ThermostatRadialDisplay
import app.thermostat2.RadialHeatingTheme as thermostatRadialColors
import app.math.orZero
import app.ui.cards.SensorSummaryCard
import app.modifiers.applyDisabledAlpha as disabledAlpha
import heatpump.controls.screens.LastUpdatedLabel as LastUpdatedText
import coral.theme.CoralTheme
import heatpump.HeatingState
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpZenvoVel

@Composable
fun SmartHeatingControls(
    zone: HeatpumpZenvoVel,
    zoneStatus: HeatingState,
    isDisabled: Boolean,
    lastUpdatedMessage: String,
    operationControlsState: OperationModeControlsState,
    openBoostOverlay: () -> Unit,
    onBoostStop: () -> Unit,
    onHeatingSensorsListTapped: () -> Unit,
    onDisabledTap: () -> Unit,
) {
    // The safe call yields null when the zone has no primary sensor, and orZero turns that into a
    // plain number for the radial state.
    val temperatureInCelsius = zone.primarySensor?.temperatureInCelsius.orZero()
    // The fixed literals are passed by position; only the target and the current reading vary with
    // the zone.
    val state = RadialControlState(7.0, 30.0, operationControlsState.targetTemperatureCelsius, temperatureInCelsius, .5)
    val isOff = operationControlsState.isOff

    // The 600 dp height bounds the whole dashboard, so the inner fillMaxHeight children share that
    // space rather than growing with content.
    Box(
        modifier = Modifier
            .background(CoralTheme.colors.background)
            .height(600.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val primarySensor = zone.primarySensor

            LastUpdatedText(
                Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 12.dp,
                ),
                lastUpdatedMessage,
            )

            // Read once here so the semantics block below can assign it, since that block cannot
            // call the composable stringResource.
            val sensorsDescription = stringResource(R.string.zone_sensors_description, zone.name)

            // Tapping the summary opens the list of the zone's sensors
            SensorSummaryCard(
                Modifier
                    .disabledAlpha(isDisabled)
                    .semantics(mergeDescendants = true) {
                        // Merging descendants makes the card one accessibility node announced as a
                        // button with the zone description, and it is marked disabled only while
                        // isDisabled holds.
                        if (isDisabled)
                            disabled()
                        contentDescription = sensorsDescription
                        role = Role.Button
                    },
                !isDisabled,
                { statusMessage(zoneStatus, zone.name) },
                { primarySensor?.let { SensorName(it) } },
                { primarySensor?.let { SensorStateIcons(it) } },
                { primarySensor?.let { SensorTemperature(it) } },
                { primarySensor?.let { SensorHumidity(it) } },
                { onHeatingSensorsListTapped() },
            )

            // Both children of this box fill the remaining height, so the dial, aligned to the
            // top, and the controls column, aligned to the bottom, overlap in the same area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // Radial control
                ThermostatRadialDisplay(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .disabledAlpha(isOff || isDisabled)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    radialControlState = state,
                    theme = thermostatRadialColors(),
                    enabled = !zone.isInEmergencyMode,
                    onValueChange = { },
                    dragEnabled = false,
                )

                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The null content description keeps this icon out of accessibility output.
                    Icon(
                        painterResource(R.drawable.ic_zone_heating),
                        null,
                        Modifier.size(40.dp),
                        Color.Red,
                    )

                    // The two disabledAlpha calls apply the dimming separately for the disabled
                    // and the off states, so either one dims the label.
                    HeatpumpTargetTemperatureLabel(
                        Modifier
                            .height(IntrinsicSize.Min)
                            .width(200.dp)
                            .disabledAlpha(isDisabled)
                            .disabledAlpha(isOff),
                        true,
                        isDisabled,
                        operationControlsState.targetTemperatureCelsius,
                        isOff,
                    )

                    // Receives the same state object as the dial, and gets onDisabledTap so that
                    // taps still have a handler while enabled is false.
                    SmartThermostatControls(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = 10.dp)
                            .padding(bottom = 12.dp),
                        zoneName = zone.name,
                        radialControlState = state,
                        enabled = !isDisabled,
                        operationMode = operationControlsState,
                        onBoostOpen = openBoostOverlay,
                        onBoostStop = onBoostStop,
                        onDisabledTap = onDisabledTap,
                    )
                }
            }
        }
    }
}
