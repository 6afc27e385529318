/*
 * Stores and reads heat pump schedules as device preferences. setSchedule turns the schedule's
 * slots into preference entries and checks the gap between setpoints. It then picks a preference
 * mode from the current heat pump mode. It writes all of this for the device whose id is the euid.
 * observeSchedule reads the stored preferences for the account and device and maps each entry back
 * into a slot.
 */
package app.heatpump.schedule2

import app.device.settings.PowerSwitch
import app.device.settings.ZoneType
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.FentaNiaDevicePreferencesRepository
import heatpump.model.HeatPumpMode
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.Schedule
import heatpump.model.SlotSetting
import heatpump.service.HeatPumpScheduleService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FentaNiaHeatpumpSchedulesRepository(private val preferencesRepository: FentaNiaDevicePreferencesRepository) :
    HeatPumpScheduleService {
    override suspend fun setSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        viewHeatPumpMode: HeatPumpMode,
        currentHeatPumpMode: HeatPumpMode,
        schedule: Schedule
    ) {
        // Conversion fails with a NullPointerException for any slot that has no cool setpoint,
        // before validation runs.
        val allSchedules = schedule.toScheduleList()
        // With the default flexibility of 1, cool must be at least heat + 3: heat 20 with cool 23
        // passes, cool 22 throws IllegalArgumentException and nothing is written.
        require(allSchedules.isValidSetpoints()) {
            "each cool setpoint must be greater than each heat setpoint+(3*flexibility)"
        }
        // Only Heating or Cooling map to a preference mode; any other mode throws before the
        // write.
        val fentaNiaPreferencesMode = currentHeatPumpMode.toPreferencesMode()
        preferencesRepository.setDevicePreference(
            deviceId = FentaNiaDeviceId(id = euid),
            preference = fentaNiaPreferencesMode.toFentaNiaPreferences(allSchedules)
        )
    }

    override fun observeSchedule(
        accountNumber: String,
        euid: String,
        zoneCode: ZoneType,
        heatPumpMode: HeatPumpMode
    ): Flow<Schedule> = flow {
        // Each stored-preference update re-emits a whole Schedule. Null preferences or schedules
        // emit nothing, a stored entry without a day throws, and every slot is marked ON.
        preferencesRepository.devicePreference(accountNumber, FentaNiaDeviceId(euid))
            .collect { devicePreferences ->
                devicePreferences?.schedules?.let { schedules ->
                    val mapped = schedules.map {
                        SlotSetting(
                            startTime = LocalDayOfWeekTime(
                                dayOfWeek = it.dayOfWeek!!,
                                time = it.time
                            ),
                            heatSetPointInCelsius = it.minValue,
                            coolSetPointInCelsius = it.maxValue,
                            zoneState = PowerSwitch.ON
                        )
                    }
                    emit(Schedule(slotSettings = mapped))
                }
            }
    }
}
