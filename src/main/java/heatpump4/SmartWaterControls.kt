/*
 * Draws the water-zone thermostat screen: a 600 dp surface box holding a last-updated label, an
 * info card with the current temperature, and a radial dial with an icon, a target label and a
 * control row laid over it. One RadialControlState, built from the temperature range and the
 * current and target values, is shared by the dial and SmartThermostatControls. Dimming follows
 * isDisabled everywhere, and also follows an "off" mode state for the dial and the target label.
 * The three callbacks go unchanged to the control row as boost open, boost stop and disabled tap.
 */
package heatpump4

import app.heatpump.zones.SmartThermostatControls
import app.heatpump.zones.TargetTemperatureLabel
import app.modifiers.applyDisabledAlpha
import app.radial.RadialControlState
import app.thermostat2.ThermostatRadialDisplay
import app.thermostat2.waterTheme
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import heatpump.controls.screens.LastUpdatedLabel
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpZone
import heatpump.ui2.WaterThermostatInfoCard
import resources.R

@Composable
fun drawWaterControls(
    currentTemperature: Double,
    targetTemperature: Double,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    showStatus: Boolean,
    isRadialEnabled: Boolean = false,
    isDisabled: Boolean = false,
    lastUpdated: String? = null,
    modeState: OperationModeControlsState? = null,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
) {
    // The range's minimum and maximum become the dial bounds, so a range of 40 to 60 gives a dial
    // from 40 to 60 with the target and current values placed inside it.
    val state1 = temperatureRangeInCelsius.minimum
    val state2 = temperatureRangeInCelsius.maximum
    // Both the dial and the control row read this same object, so they work from the same bounds,
    // target and step of 1.0.
    val thermostatState =
        RadialControlState(
            minValue = state1,
            maxValue = state2,
            targetValue = targetTemperature,
            currentValue = currentTemperature,
            incrementStep = 1.0,
        )

    // A null mode state counts as not off, so dimming then depends only on isDisabled.
    val isOff = modeState != null && modeState.isOff

    Box(
        Modifier.background(
                CoralTheme.colors.surface
            )
            .height(600.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            Modifier.fillMaxWidth().padding(top = 2.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing timestamp is passed as an empty string because the label takes a non-null
            // String.
            LastUpdatedLabel(
                Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                lastUpdated ?: "",
            )

            WaterThermostatInfoCard(
                modifier =
                    Modifier.fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(top = 10.dp)
                        .padding(bottom = 22.dp)
                        .padding(horizontal = 22.dp)
                        .applyDisabledAlpha(isDisabled),
                additionalContent = {
                    if (showStatus) {
                        // The status caption is added to the card only when showStatus is true.
                        WaterZoneStatus()
                    }
                },
                currentDegree = currentTemperature,
            )

            Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                // The dial is always enabled and its onValueChange does nothing here, so dragging
                // is governed only by isRadialEnabled, which defaults to false.
                ThermostatRadialDisplay(
                    Modifier.align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .applyDisabledAlpha(isDisabled || isOff)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    theme = waterTheme(),
                    radialControlState = thermostatState,
                    enabled = true,
                    onValueChange = {},
                    dragEnabled = isRadialEnabled,
                )

                // This column is centred over the dial and fills its height, and SpaceBetween
                // places the icon at the top, the target label in the middle and the controls at
                // the bottom.
                Column(
                    Modifier.fillMaxHeight().align(Alignment.Center),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    Icon(
                        painterResource(id = R.drawable.ic_temperature),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color.Unspecified,
                    )
                    // Like the dial, the target label is dimmed when the zone is disabled or off.
                    TargetTemperatureLabel(
                        Modifier.height(IntrinsicSize.Min).width(200.dp).applyDisabledAlpha(isDisabled || isOff),
                        false,
                        isDisabled,
                        targetTemperature,
                        isOff,
                    )

                    // Unlike the dial, this row is dimmed and disabled only by isDisabled, so it
                    // stays enabled while the mode is off and a mode state is still passed in.
                    SmartThermostatControls(
                        Modifier.fillMaxWidth()
                            .offset(y = 10.dp)
                            .padding(bottom = 12.dp)
                            .applyDisabledAlpha(isDisabled),
                        "WATER",
                        radialControlState = thermostatState,
                        !isDisabled,
                        modeState,
                        onBoostOpen = onFirstAction,
                        onBoostStop = onSecondAction,
                        onDisabledTap = onThirdAction,
                    )
                }
            }
        }
    }
}

/**
 * Shows the status label resource as an uppercase caption in the theme's disabled colour.
 */
@Composable
private fun WaterZoneStatus() {
    val (status, color) = stringResource(R.string.statusLabel).uppercase() to CoralTheme.colors.disabled

    Text(
        text = status,
        color = color,
        style = CoralTheme.typography.caption,
    )
}
