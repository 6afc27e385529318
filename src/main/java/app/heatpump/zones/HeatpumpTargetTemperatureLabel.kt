/*
 * Compose UI that shows a heat-pump zone's target temperature. TargetTemperatureLabel works out
 * one boost flag and passes it to TargetValue and TargetText, which choose what each slot
 * displays. The switch has no change handler, so it only shows isChecked.
 * MiniTargetTemperatureLabel is a compact row whose accessibility tree is replaced by one
 * description. Both semantics helpers give the element the Button role.
 */
package app.heatpump.zones

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.format.MeasurementUnitUtils
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.units.Temperature
import coral.theme.CoralTheme

@Composable
fun TargetTemperatureLabel(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    isChecked: Boolean,
    temperature: Double,
    isBoosted: Boolean = false,
) {
    // Boost counts only while the zone is active. Boosted but inactive is its own state:
    // TargetValue shows the boosted label and TargetText shows nothing.
    val isBoostActive = isBoosted && isActive
    Row(
        modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            TargetValue(temperature, isActive, isBoostActive, isBoosted)
            // The decorative bolt appears under the value only during an active boost.
            if (isBoostActive) {
                Icon(
                    painter = painterResource(DrawableRes.bolt_orange_slim),
                    contentDescription = null,
                )
            }
        }
        TargetText(isBoostActive, isBoosted)
        // Crossfade animates between the two switch states when isChecked changes.
        Crossfade(
            targetState = isChecked,
            label = "",
        ) { checked ->
            Switch(
                checked = checked,
                onCheckedChange = null,
            )
        }
    }
}

@Composable
fun MiniTargetTemperatureLabel(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    temperature: Double,
) {
    var valueString = MeasurementUnitUtils.formatTemperature(
        Temperature.Celsius(
            temperature
        )
    )
    // The formatted value fills the format string, with an empty second argument. The result is
    // used only as the row's accessibility description.
    val labelString = stringResource(StringRes.temperatureValueFormat, valueString, "")
    // clearAndSetSemantics drops the child Text and Image semantics, so screen readers announce
    // the row once, using labelString.
    modifier.fillMaxWidth().clearAndSetSemantics {
        setLabelSemantics(labelString, this)
    }.let {
        Row(
            modifier = it,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = valueString,
                style = CoralTheme.getTypography().valueSmall(),
            )
            // The white bolt animates in and out as isActive toggles. The temperature text stays
            // in place.
            AnimatedVisibility(
                visible = isActive,
            ) {
                Image(
                    painter = painterResource(DrawableRes.bolt_white),
                    contentDescription = null,
                )
            }
        }
    }
}

@Composable
private fun TargetText(isBoostActive: Boolean, isBoosted: Boolean) {
    // Active boost uses the boost label; every other case uses the target label. The label is
    // resolved even when the branch below hides it.
    val label = stringResource(if (isBoostActive) StringRes.boostActiveLabel else StringRes.targetLabel)
    val textLabel = label.uppercase()
    // When boosted but not active, no text is shown.
    if (!isBoostActive && isBoosted) {
        // nothing is shown while boosted without an active boost
    } else {
        Text(
            text = textLabel,
            style = CoralTheme.getTypography().label(),
        )
    }
}

@Composable
private fun TargetValue(
    temperature: Double,
    isActive: Boolean,
    isBoostActive: Boolean,
    isBoosted: Boolean,
) {
    // Active zones show one decimal place; inactive zones show none.
    val valueString = MeasurementUnitUtils.formatTemperature(
        Temperature.Celsius(temperature),
        decimalPlaces = if (isActive) 1 else 0,
    )

    val valueLabel = stringResource(StringRes.temperatureValueFormat, valueString, "")

    //if we are boosted and not boost active we want to show that in the value label
    val emptyValueString = if (isBoosted && !isBoostActive) stringResource(StringRes.boostedValueLabel).uppercase() else if (isBoostActive) valueString else valueString
    Text(
        text = emptyValueString,
        modifier = Modifier.semantics { setValueSemantics(valueLabel, this) },
        style = CoralTheme.getTypography().valueLarge()
    )
}

private fun setValueSemantics(valueString: String, scope: SemanticsPropertyReceiver) {
    scope.contentDescription = valueString
    scope.role = Role.Button
}

private fun setLabelSemantics(labelString: String, scope: SemanticsPropertyReceiver) {
    scope.contentDescription = labelString
    scope.role = Role.Button
}
