/*
 * Models a serializable Zigbee sensor reading and derives battery and attention flags from its
 * voltage and online status on every access.
 */
package energy.octopus.network.model.heatpumps

import kotlinx.serialization.Serializable

@Serializable
data class ZigbeeSensor(
    val code: String,
    val euid: String,
    val name: String,
    val humidity: Int?,
    val temperatureInCelsius: Double,      // °C
    val batteryVoltage: Double?,
    val isOnline: Boolean
) {
    // Serialized, but kept out of the data class members (equals, copy, toString)
    private val LOW_BATTERY_VOLTAGE: Double = 2.3

    enum class BatteryState { LOW, NORMAL, UNKNOWN }

    /**
     * A voltage of 2.3 or below is LOW, anything above is NORMAL, and a null voltage is UNKNOWN.
     */
    val batteryState: BatteryState
        get() = batteryVoltage
            ?.let { if (it <= LOW_BATTERY_VOLTAGE) BatteryState.LOW else BatteryState.NORMAL }
            ?: BatteryState.UNKNOWN

    /**
     * UNKNOWN counts as well, so an online sensor that reports no voltage still needs attention.
     */
    val requiresAttention: Boolean
        get() = batteryState != BatteryState.NORMAL || !isOnline
    val isLowBattery: Boolean
        get() = batteryState == BatteryState.LOW
    val isOffline: Boolean
        get() = !isOnline
}
