/*
 * Converts the legacy battery telemetry query result into an InverterTelemetry that carries only
 * battery data and a read time.
 */
package app.fentania.networkservice

import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

fun toTelemetry(data: GetLegacyBatteryTelemetryQuery.Data, readAt: Instant): DeviceTelemetry.InverterTelemetry? =
    buildTelemetry(data, readAt)


/**
 * Only true maps to ONLINE; both false and a missing value map to OFFLINE.
 */
private fun toOnlineState(rawValue: Boolean?): DeviceTelemetry.InverterTelemetry.ConnectionStatus {
    return if (rawValue == true) DeviceTelemetry.InverterTelemetry.ConnectionStatus.ONLINE
    else DeviceTelemetry.InverterTelemetry.ConnectionStatus.OFFLINE
}

/**
 * Returns null when the battery device or its status is absent, while missing readings only leave
 * power and state of charge null. The read instant becomes a local date-time in the system default
 * zone at call time.
 */
private fun buildTelemetry(
    data: GetLegacyBatteryTelemetryQuery.Data,
    readAt: Instant
): DeviceTelemetry.InverterTelemetry? {
    val device = data.batteryDevice ?: return null
    val status = device.deviceStatus ?: return null
    val battery = DeviceTelemetry.InverterTelemetry.Battery(
        connectionStatus = toOnlineState(status.pluggedIn),
        power = status.readings?.activePowerInKw?.value,
        stateOfCharge = status.readings?.socPercentage?.value
    )

    return DeviceTelemetry.InverterTelemetry(
        null,
        battery,
        null,
        null,
        null,
        readAt.toLocalDateTime(TimeZone.currentSystemDefault())
    )
}
