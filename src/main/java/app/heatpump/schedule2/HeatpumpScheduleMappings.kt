package app.heatpump.schedule2

import app.tormevik.model.DevicePreferenceModel
import app.fentania.FentaNiaMode
import app.fentania.FentaNiaPreferencesSchedule
import app.fentania.FentaNiaTargetType
import app.fentania.FentaNiaUnit
import heatpump.model.HeatPumpMode
import heatpump.model.Schedule

internal fun FentaNiaMode.toFentaNiaPreferences(allSchedules: List<FentaNiaPreferencesSchedule>) =
    DevicePreferenceModel.DevicePreferences(
        unit = FentaNiaUnit.CELSIUS,
        targetType = FentaNiaTargetType.ABSOLUTE_TEMPERATURE,
        mode = this,
        schedules = allSchedules
    )

/**
 * Only Heating and Cooling have a FentaNia mode. Any other mode throws
 * UnsupportedOperationException.
 */
internal fun HeatPumpMode.toPreferencesMode() = if (this == HeatPumpMode.Heating) FentaNiaMode.HEAT
else if (this == HeatPumpMode.Cooling) FentaNiaMode.COOL
else throw UnsupportedOperationException()


internal fun Schedule.toScheduleList() = this.slotSettings.map {
    // The heat setpoint becomes minValue and the cool setpoint becomes maxValue. A missing cool
    // setpoint throws a NullPointerException.
    FentaNiaPreferencesSchedule(
        dayOfWeek = it.startTime.dayOfWeek,
        time = it.startTime.time,
        minValue = it.heatSetPointInCelsius,
        maxValue = it.coolSetPointInCelsius!!
    )
}

// Every slot's cool setpoint must be at least three times the flexibility above its heat setpoint.
internal fun List<FentaNiaPreferencesSchedule>.isValidSetpoints(flexibility: Int = 1) =
    all { cool -> cool.maxValue >= cool.minValue!! + (3 * flexibility) }
