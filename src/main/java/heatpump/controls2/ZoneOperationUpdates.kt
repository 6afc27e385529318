package heatpump.controls2

import app.account.AccountApi
import app.device.settings.OperationMode
import app.device.settings.ZoneType
import heatpump.model.HeatpumpZone
import heatpump.model.HeatpumpZoneParameters
import heatpump.model.Schedule
import heatpump.model.SlotSetting
import kotlinx.coroutines.CancellationException
import kotlinx.datetime.LocalDateTime
import kotlin.time.Instant

/**
 * Sends a zone's new operation to the heat pump. onPending runs before the request goes out and
 * onHeatpumpResponse gets its outcome; cancellation is passed on, not reported.
 */
internal suspend fun AccountApi.updateMode(
    setting: OperationMode,
    targetTemperatureCelsius: Double?,
    expiry: Instant?,
    accountNumber: String,
    clientId: String,
    zone: ZoneType,
    onPending: () -> Unit,
    onHeatpumpResponse: (Result<Unit>) -> Unit,
) {
    onPending()
    val result = try {
        Result.success(
            updateZoneParameters(
                accountNumber,
                clientId,
                HeatpumpZoneParameters(zone, setting, targetTemperatureCelsius, expiry),
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
    onHeatpumpResponse(result)
}

/**
 * The operation with a new target temperature, kept at or above the zone's lowest temperature.
 */
internal fun withTargetTemperature(
    operation: HeatpumpZone.Operation,
    temperatureCelsius: Double,
    minimumCelsius: Double,
): HeatpumpZone.Operation =
    operation.copy(temperatureInCelsius = temperatureCelsius.coerceAtLeast(minimumCelsius))

/**
 * The slot of the weekly schedule that is in force at the given time: the last slot starting at
 * or before it, or, before the week's first slot, the week's last slot. Null for an empty schedule.
 */
internal fun scheduledSetpointAt(schedule: Schedule, now: LocalDateTime): SlotSetting? {
    val slots = schedule.slotSettings.sortedWith(
        compareBy<SlotSetting>({ it.startTime.dayOfWeek }, { it.startTime.time })
    )
    return slots.lastOrNull {
        it.startTime.dayOfWeek < now.dayOfWeek ||
            (it.startTime.dayOfWeek == now.dayOfWeek && it.startTime.time <= now.time)
    } ?: slots.lastOrNull()
}
