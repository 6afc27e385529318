package heatpump4

import app.heatpump.zones.TargetTemperatureLabel
import app.heatpump.zones.ThermostatControls
import app.modifier.enabledState
import app.radial.RadialControlState
import app.resources.R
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import heatpump.controls.screens.LastUpdatedLabel
import heatpump.domain.ModeSelection
import heatpump.domain.OperationModeControlsState
import heatpump.model.HeatpumpZone
import heatpump.ui2.WaterThermostatInfoCard

/**
 * Stateless composable: every value comes from the parameters, and edits go back to the caller
 * only through the callbacks. With the defaults, both isEnabled and isRadialEnabled are false, so
 * the dial cannot be dragged and the info card and bottom controls are marked disabled until the
 * caller passes true.
 */
@Composable
fun OEWaterControls(
    currentTemperatureCelsius: Double,
    targetTemperatureCelsius: Double,
    temperatureRangeInCelsius: HeatpumpZone.TemperatureRangeInCelsius,
    isDemandingHeat: Boolean,
    isRadialEnabled: Boolean = false,
    isEnabled: Boolean = false,
    label: String? = null,
    state: OperationModeControlsState? = null,
    onModeSelected: (ModeSelection.OperationModeToggle) -> Unit = {},
    onTargetChanged: (Double) -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    onSecondaryAction: () -> Unit = {},
) {
    // Built anew on each recomposition, not remembered, so it always reflects the latest
    // parameters. The same instance goes to both ThermostatRadialDisplay and ThermostatControls,
    // so the dial and the controls share one range and step; for example, a range of 40 to 60 with
    // a target of 50 gives both of them the same bounds and a 1.0 step.
    val radialState = RadialControlState(
        minValue = temperatureRangeInCelsius.minimum,
        maxValue = temperatureRangeInCelsius.maximum,
        targetValue = targetTemperatureCelsius,
        currentValue = currentTemperatureCelsius,
        incrementStep = 1.0
    )
    // A null state counts as not off. isOff later widens the enabled look of the dial and target
    // label and is passed to the label as isBoosted.
    val isOff = state?.isOff ?: false

    // The 600 dp height bounds the fillMaxHeight children below. Without it, the inner Box and
    // bottom Column would take whatever height the parent offers.
    Box(
        modifier = Modifier
            .background(color = CoralTheme.colors.background)
            .height(600.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When label is null, the label is still laid out with an empty message, so its
            // padding keeps the space above the card.
            LastUpdatedLabel(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp
                    ),
                message = label ?: ""
            )

            // Only isEnabled drives this card's enabled look; isOff does not. The demanding-heat
            // status goes into additionalContent only while isDemandingHeat is true.
            WaterThermostatInfoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(top = 10.dp)
                    .padding(bottom = 22.dp)
                    .padding(horizontal = 22.dp)
                    .enabledState(isEnabled),
                additionalContent = {
                    if (isDemandingHeat) {
                        WaterZoneStatus()
                    }
                },
                currentDegree = currentTemperatureCelsius,
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
            ) {
                // enabled is always true, and dragging is controlled only by isRadialEnabled. For
                // example, with isEnabled false and state.isOff true, the dial and target label
                // still look enabled through isEnabled || isOff, while ThermostatControls receives
                // isDisabled = true.
                ThermostatRadialDisplay(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max)
                        .enabledState(isEnabled || isOff)
                        .padding(
                            horizontal = 12.dp,
                            vertical = 8.dp
                        ),
                    radialControlState = radialState,
                    theme = waterTheme(),
                    enabled = true,
                    onValueChange = onTargetChanged,
                    dragEnabled = isRadialEnabled
                )
                // Declared after the dial inside the same Box, so it is drawn on top of the dial's
                // lower part and aligned to the bottom centre.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // isActive is fixed at false, isChecked follows isEnabled, and the label
                    // always shows the incoming target, not a value dragged but not yet confirmed.
                    TargetTemperatureLabel(
                        modifier = Modifier
                            .height(IntrinsicSize.Min)
                            .width(200.dp)
                            .enabledState(isEnabled || isOff),
                        isActive = false,
                        isChecked = isEnabled,
                        temperature = targetTemperatureCelsius,
                        isBoosted = isOff
                    )
                    // The boost start and stop callbacks go to onPrimaryAction and
                    // onSecondaryAction. Temperature changes use the same onTargetChanged as the
                    // dial, so both inputs report through one path.
                    ThermostatControls(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(y = 10.dp)
                            .padding(bottom = 12.dp)
                            .enabledState(isEnabled),
                        zoneName = "WATER",
                        radialControlState = radialState,
                        isDisabled = !isEnabled,
                        modeState = state,
                        onTemperatureChange = onTargetChanged,
                        onOperationModeChange = onModeSelected,
                        onBoostStart = onPrimaryAction,
                        onBoostStop = onSecondaryAction,
                    )
                }
            }
        }
    }
}

@Composable
private fun WaterZoneStatus() {
    // The localized string is uppercased on every composition, using the default locale of
    // Kotlin's uppercase().
    Text(
        text = stringResource(R.string.water_zone_demanding_heat).uppercase(),
        color = CoralTheme.colors.highlight,
        style = CoralTheme.typography.label
    )
}
