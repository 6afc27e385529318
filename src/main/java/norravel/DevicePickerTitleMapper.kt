package norravel

import app.cards.BatteryCard
import app.cards.DaikinHeatPumpCard
import app.cards.DeviceCard
import app.cards.EVCard as EvCard
import app.cards.HeatPumpCard
import app.cards.InverterCard
import app.cards.ThermostatCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import callano.R

/**
 * UI-only mapping from a [DeviceCard] to the title rendered on a device row.
 * Falls back to a generic device-type title when the card carries none.
 */
@Composable
fun DeviceCard.coreTitle(): String = when (this) {
    is EvCard -> title ?: stringResource(R.string.evCharger)
    is ThermostatCard -> title ?: stringResource(R.string.thermostat)
    is InverterCard -> title ?: stringResource(R.string.batteryOrInverter)
    is DaikinHeatPumpCard -> title ?: stringResource(R.string.heatPump)
    is HeatPumpCard -> title ?: stringResource(R.string.heatPump)
    is BatteryCard -> title ?: stringResource(R.string.batteryOrInverter)
    else -> throw IllegalArgumentException("DeviceType not recognised")
}
