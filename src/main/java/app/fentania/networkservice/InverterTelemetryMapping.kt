/*
 * Turns the inverter telemetry query result into DeviceTelemetry.InverterTelemetry for one device
 * id. Each section (inverter, battery, solar, grid, site) is built only when present in the
 * response and is otherwise left null. Power and charge values are copied unchanged. readAt comes
 * from the caller and is converted to a local date-time in the system default time zone at mapping
 * time, so one Instant can give different readAt values on devices in different zones.
 */
package app.fentania.networkservice

import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

/**
 * extension to find a matching inverter telemetry device
 */
fun GetFentaNiaInverterTelemetryQuery.Data.findInverterTelemetry(id: FentaNiaDeviceId, readAt: Instant): DeviceTelemetry.InverterTelemetry? {
    // Takes the first device whose id matches, so later duplicates are ignored. Returns null when
    // no device matches, the device is not a FentaNiaInverter, or it has no telemetry.
    return devices?.find {
        it?.id == id.id
    }?.let { device ->
        device.onFentaNiaInverter?.telemetry?.let { telemetry ->
            DeviceTelemetry.InverterTelemetry(
                inverter = telemetry.inverter?.let {
                    // connectionStatus is never null here, because parseOnlineState turns a
                    // missing status into OFFLINE.
                    DeviceTelemetry.InverterTelemetry.Inverter(
                        connectionStatus = it.connectionStatus?.rawValue.parseOnlineState(),
                        power = it.powerInKw,
                    )
                },
                battery = telemetry.battery?.let {
                    // stateOfCharge is passed through as received, with no range check or
                    // rounding.
                    DeviceTelemetry.InverterTelemetry.Battery(
                        connectionStatus = it.connectionStatus?.rawValue.parseOnlineState(),
                        power = it.powerInKw,
                        stateOfCharge = it.stateOfCharge,
                    )
                },
                solar = telemetry.solar?.let {
                    DeviceTelemetry.InverterTelemetry.Solar(
                        power = it.powerInKw,
                    )
                },
                grid = telemetry.grid?.let {
                    DeviceTelemetry.InverterTelemetry.Grid(
                        power = it.powerInKw,
                    )
                },
                site = telemetry.site?.let {
                    // Site uses the separate consumption and export figures instead of a single
                    // power value.
                    DeviceTelemetry.InverterTelemetry.Site(
                        consumption = it.consumptionInKw,
                        export = it.exportInKw,
                    )
                },
                readAt = readAt.toLocalDateTime(TimeZone.currentSystemDefault()),
            )
        }
    }
}

/**
 * Only the exact string "ONLINE" counts as online. Null, lowercase "online" or any unknown value
 * all become OFFLINE, so a missing status reads as offline rather than unknown.
 */
private fun String?.parseOnlineState(): DeviceTelemetry.InverterTelemetry.ConnectionStatus =
    when (this) {
        "ONLINE" -> DeviceTelemetry.InverterTelemetry.ConnectionStatus.ONLINE
        else -> DeviceTelemetry.InverterTelemetry.ConnectionStatus.OFFLINE
    }
