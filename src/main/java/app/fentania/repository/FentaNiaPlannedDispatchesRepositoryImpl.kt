/*
 * Builds the planned dispatch list for a device under smart control. Only FlexElectricVehicle
 * devices get dispatches, and every other device gets an empty list. Their events are fetched from
 * DeviceHistoryRepository, and each start and end instant becomes a time of day in the selected
 * Kraken's time zone.
 */
package app.fentania.repository

import app.data.DeviceHistoryRepository
import app.devices.flex.FlexElectricVehicle
import app.kraken.selection.KrakenSelectionRepository
import app.tormevik.model.SmartControlState
import app.tormevik.model.FentaNiaDevice
import kotlinx.datetime.toLocalDateTime

data class FentaNiaPlannedDispatchesRepositoryImpl(
    private val plannedDispatchesService: DeviceHistoryRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PlannedDispatchesRepository {
    override suspend fun getPlannedDispatches(
        device: FentaNiaDevice,
    ): List<SmartControlState.SmartControlInProgress.PlannedDispatch> {
        return if (device is FlexElectricVehicle) {
            val timeZone = krakenSelectionRepository.selectedKraken.timeZone

            plannedDispatchesService.fetchDeviceEvents(device.toDeviceId()).map { plannedDispatch ->
                val start = plannedDispatch.startTime.toLocalDateTime(timeZone).time
                // Only the time of day is kept and the date is dropped, so a dispatch from 23:00
                // to 01:00 the next day yields start 23:00 and end 01:00.
                val end = plannedDispatch.endTime.toLocalDateTime(timeZone).time

                SmartControlState.SmartControlInProgress.PlannedDispatch(start, end)
            }
        } else {
            emptyList()
        }
    }
}
