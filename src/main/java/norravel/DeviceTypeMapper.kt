/*
 * Maps each supported device card type to the drawable used as its icon.
 */
package norravel

import app.cards.BatteryCard
import app.cards.DaikinHeatPumpCard
import app.cards.DeviceCard
import app.cards.EVCard as EvCard
import app.cards.HeatPumpCard
import app.cards.InverterCard
import app.cards.ThermostatCard
import resources.R

/**
 * Inverters share the battery icon, and both heat-pump card types share one icon. Any other
 * DeviceCard throws IllegalArgumentException, so callers must pass only these types.
 */
fun deviceIconRes(device: DeviceCard): Int =
    when (device) {
        is EvCard -> R.drawable.ic_ev
        is ThermostatCard -> R.drawable.ic_thermostat
        is InverterCard -> R.drawable.ic_battery
        is BatteryCard -> R.drawable.ic_battery
        is DaikinHeatPumpCard -> R.drawable.ic_heat_pump
        is HeatPumpCard -> R.drawable.ic_heat_pump
        else -> throw IllegalArgumentException("Unknown device type")
    }
