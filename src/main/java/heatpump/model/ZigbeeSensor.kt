/*
 * Serializable Zigbee sensor state whose derived getters classify the battery voltage and combine
 * that class with online status to flag sensors that need attention.
 */
package heatpump.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.heatpump.model.ZigbeeSensor")
data class ZigbeeSensor(
    val code: String,
    val euid: String,
    val name: String,
    val humidity: Int?,
    val temperatureInCelsius: Double,
    val batteryVoltage: Double?,
    val isOnline: Boolean
) {
    // Battery voltage at or below which the battery counts as low
    val lowBatteryVoltage: Double = 2.3

    val isOffline: Boolean
        get() = !isOnline

    val batteryStatus: BatteryStatus
        get() {
            // A missing voltage yields UNKNOWN, which also makes needsAttention true.
            val voltage = batteryVoltage ?: return BatteryStatus.UNKNOWN

            // The threshold is inclusive: 2.3 reads LOW, 2.31 reads NORMAL.
            return if (voltage <= lowBatteryVoltage)
                BatteryStatus.LOW
            else
                BatteryStatus.NORMAL
        }

    val needsAttention: Boolean
        get() {
            // True for a LOW or UNKNOWN battery, or when offline.
            return batteryStatus != BatteryStatus.NORMAL ||
                    !isOnline
        }

    val isLowBattery: Boolean
        get() = batteryStatus == BatteryStatus.LOW

    enum class BatteryStatus {
        LOW, NORMAL, UNKNOWN
    }
}
