/*
 * Maps each device type to the drawable resource used for its icon.
 */
package norravel

import app.cards.DeviceType
import callano.R

/**
 * With no else branch, any new DeviceType needs its own case here.
 */
fun iconRes(deviceType: DeviceType): Int = when (deviceType) {
    DeviceType.EV -> R.drawable.ev
    DeviceType.Battery -> R.drawable.battery
    DeviceType.Thermostat -> R.drawable.thermostat
    DeviceType.HeatPump -> R.drawable.heatPump
}
