/*
 * Renders the small icon-and-text accessories shown beside devices in a device picker, choosing
 * what to draw from the concrete DeviceCard subtype. The two public composables are the entry
 * points: the first handles percentage, temperature and ready-by values, and the second only a
 * charge target for EV cards. Each delegates to a private view that stacks a 12dp icon over a
 * body-styled label in a centred column spaced 8dp apart. A null value draws nothing, as does any
 * card type the entry point does not match.
 */
package norravel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cards.BatteryCard
import app.cards.DeviceCard
import app.cards.EVCard as EvCard
import app.cards.InverterCard
import app.cards.ThermostatCard
import app.format.MeasurementUnitUtils
import app.units.MeasureUnit2
import app.units.Temperature
import coral.theme.CoralTheme
import resources.R

/**
 * Expression-bodied when: inverter, battery and thermostat cards draw only if their value is
 * non-null, via let. EV cards always call the ready-by view, which does its own null check, and
 * other card types draw nothing.
 */
@Composable
fun ClientAgnosticDevicePickerFirstAccessory(
    device: DeviceCard,
    modifier: Modifier
) = when (device) {
    is InverterCard -> device.percentage?.let { PercentageAccessoryView(modifier = modifier, percentage = it) }
    is BatteryCard -> device.percentage?.let { PercentageAccessoryView(modifier = modifier, percentage = it) }
    is ThermostatCard -> device.temperature?.let { TemperatureAccessoryView(modifier = modifier, temperature = it) }
    is EvCard -> ReadyByTimeAccessoryView(modifier = modifier, readyBy = device.readyBy)
    else -> Unit
}

/**
 * Only EV cards get a second accessory, their charge target. Every other card type falls to Unit
 * and draws nothing.
 */
@Composable
fun ClientAgnosticDevicePickerSecondAccessory(
    device: DeviceCard,
    modifier: Modifier
) {
    when (device) {
        is EvCard -> StateOfChargeTargetAccessoryView(modifier = modifier, stateOfCharge = device.chargeTarget)
        else -> Unit
    }
}

/**
 * The percentage arrives as an already formatted String and is shown unchanged.
 */
@Composable
private fun PercentageAccessoryView(
    modifier: Modifier,
    percentage: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_percentage),
            contentDescription = stringResource(R.string.percentage_content_description),
            modifier = Modifier.size(12.dp)
        )
        Text(
            text = percentage,
            style = CoralTheme.typography.body
        )
    }
}

/**
 * Takes a nullable ready-by string so the EV branch can pass it straight through. With null,
 * nothing is emitted and the modifier is never applied.
 */
@Composable
private fun ReadyByTimeAccessoryView(
    modifier: Modifier,
    readyBy: String?,
) {
    if (readyBy != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_ready_by_time),
                contentDescription = stringResource(R.string.ready_by_time_content_description),
                modifier = Modifier.size(12.dp)
            )
            Text(
                text = readyBy,
                style = CoralTheme.typography.body
            )
        }
    }

}

/**
 * Same null-guarded icon-over-text layout as the ready-by view, using the charge-target icon and
 * description.
 */
@Composable
private fun StateOfChargeTargetAccessoryView(
    modifier: Modifier,
    stateOfCharge: String?,
) {
    if (stateOfCharge != null) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_charge_target),
                contentDescription = stringResource(R.string.charge_target_content_description),
                modifier = Modifier.size(12.dp)
            )
            Text(
                text = stateOfCharge,
                style = CoralTheme.typography.body
            )
        }
    }
}

/**
 * The only accessory that formats its own text, turning a Temperature into a string according to
 * the user's current unit.
 */
@Composable
private fun TemperatureAccessoryView(
    modifier: Modifier,
    temperature: Temperature
) {
    // Both branches fix min and max decimals to the same value. Celsius passes 1 and 1, while
    // Fahrenheit passes 0 and 0, so its reading has no fractional part. With no else branch, the
    // when must name every unit.
    val (minDecimals, maxDecimals) = when (MeasurementUnitUtils.temperatureUnit) {
        MeasureUnit2.TemperatureUnit.Celsius -> 1 to 1
        MeasureUnit2.TemperatureUnit.Fahrenheit -> 0 to 0
    }

    // Runs on every recomposition and reads the unit from MeasurementUnitUtils at that time.
    val temperatureStr = MeasurementUnitUtils.formatTemperature(temperature, minDecimals, maxDecimals)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_temperature),
            contentDescription = stringResource(R.string.temperature_content_description),
            modifier = Modifier.size(12.dp)
        )
        Text(
            text = temperatureStr,
            style = CoralTheme.typography.body
        )
    }
}
