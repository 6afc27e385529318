/*
 * Converts device preference data between GraphQL query and input types and the app's FentaNia
 * model types, in both directions. On the read side, list mappers treat a null list as empty and
 * drop null entries. Mode, unit and target-type lookups there return null for values the model
 * lacks. On the write side, mapDeviceSettings builds the input and throws when mode or unit is
 * missing. A private pair of functions converts the day of week: an unresolved day becomes null
 * when read and UNKNOWN__ when written.
 */
package app.flex.mapping

import com.apollographql.apollo.api.Optional
import app.energy2.DayOfWeek
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesScheduleInput
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.energy2.FentaNiaDevicePreferencesInput
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.FentaNiaMode
import app.fentania.FentaNiaPreferenceSettings
import app.fentania.FentaNiaPreferencesSchedule
import app.fentania.FentaNiaTargetType
import app.fentania.FentaNiaUnit

// region - to user model

internal fun List<GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting?>?.mapTimeSlots(): List<FentaNiaPreferenceSettings> {
    // A null list gives an empty list. mapTimeSlot throws when min or max is null, which aborts
    // the whole list rather than skipping that entry.
    return this
        ?.mapNotNull { it?.mapTimeSlot() }
        .orEmpty()
}

internal fun List<GetFentaNiaDevicePreferencesQuery.Schedule?>?.mapDaySchedules(): List<FentaNiaPreferencesSchedule> {
    // Works like mapTimeSlots, but mapDaySchedule has no null checks, so no entry can abort the
    // list.
    return this
        ?.mapNotNull { it?.mapDaySchedule() }
        .orEmpty()
}

/**
 * Any choice other than the three listed yields null.
 */
internal fun PreferencesModeChoice.toModeModel(): FentaNiaMode? =
    when (this) {
        PreferencesModeChoice.CHARGE -> FentaNiaMode.CHARGE
        PreferencesModeChoice.HEAT -> FentaNiaMode.HEAT
        PreferencesModeChoice.COOL -> FentaNiaMode.COOL
        else -> null
    }

internal fun PreferencesUnitChoice.toUnitModel(): FentaNiaUnit? =
    when (this) {
        PreferencesUnitChoice.CELSIUS -> FentaNiaUnit.CELSIUS
        PreferencesUnitChoice.PERCENTAGE -> FentaNiaUnit.PERCENTAGE
        else -> null
    }

/**
 * There is no else branch, so a new PreferencesTargetType constant must be added here before this
 * compiles.
 */
internal fun PreferencesTargetType.mapMeasurementType(): FentaNiaTargetType? =
    when (this) {
        PreferencesTargetType.UNKNOWN__ -> null
        PreferencesTargetType.ABSOLUTE_STATE_OF_CHARGE -> FentaNiaTargetType.ABSOLUTE_STATE_OF_CHARGE
        PreferencesTargetType.RELATIVE_STATE_OF_CHARGE -> FentaNiaTargetType.RELATIVE_STATE_OF_CHARGE
        PreferencesTargetType.ABSOLUTE_TEMPERATURE -> FentaNiaTargetType.ABSOLUTE_TEMPERATURE
    }

// region - to api model

internal fun DevicePreferenceModel.DevicePreferences.mapDeviceSettings(
    deviceId: FentaNiaDeviceId,
): FentaNiaDevicePreferencesInput {
    // error throws IllegalStateException when mode or unit is null, so both must be set before
    // saving. Schedules keep their order.
    return FentaNiaDevicePreferencesInput(
        deviceId = deviceId.id,
        mode = mode?.toModeApi() ?: error("Required value was null."),
        unit = unit?.toUnitApi() ?: error("Required value was null."),
        schedules = schedules.map { it.toApiSchedule() },
    )
}

// region - mapping helpers

private fun DayOfWeek.toDayOfWeek(): app.time.DayOfWeek? {
    // UNKNOWN__ becomes null, so a model schedule may have no day.
    return when (this) {
        DayOfWeek.UNKNOWN__ -> null
        DayOfWeek.MONDAY -> app.time.DayOfWeek.MONDAY
        DayOfWeek.TUESDAY -> app.time.DayOfWeek.TUESDAY
        DayOfWeek.WEDNESDAY -> app.time.DayOfWeek.WEDNESDAY
        DayOfWeek.THURSDAY -> app.time.DayOfWeek.THURSDAY
        DayOfWeek.FRIDAY -> app.time.DayOfWeek.FRIDAY
        DayOfWeek.SATURDAY -> app.time.DayOfWeek.SATURDAY
        DayOfWeek.SUNDAY -> app.time.DayOfWeek.SUNDAY
    }
}

private fun app.time.DayOfWeek?.fromDayOfWeek(): DayOfWeek {
    // A null day, or any unmatched one, is sent as UNKNOWN__, so a schedule read with UNKNOWN__
    // goes back out as UNKNOWN__.
    return when (this) {
        app.time.DayOfWeek.MONDAY -> DayOfWeek.MONDAY
        app.time.DayOfWeek.TUESDAY -> DayOfWeek.TUESDAY
        app.time.DayOfWeek.WEDNESDAY -> DayOfWeek.WEDNESDAY
        app.time.DayOfWeek.THURSDAY -> DayOfWeek.THURSDAY
        app.time.DayOfWeek.FRIDAY -> DayOfWeek.FRIDAY
        app.time.DayOfWeek.SATURDAY -> DayOfWeek.SATURDAY
        app.time.DayOfWeek.SUNDAY -> DayOfWeek.SUNDAY
        else -> DayOfWeek.UNKNOWN__
    }
}

private fun GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting.mapTimeSlot(): FentaNiaPreferenceSettings {
    return FentaNiaPreferenceSettings(
        timeFrom = timeFrom,
        timeTo = timeTo,
        timeStep = timeStep,
        min = checkNotNull(min).toDouble(),
        max = checkNotNull(max).toDouble(),
        step = step,
    )
}

private fun GetFentaNiaDevicePreferencesQuery.Schedule.mapDaySchedule(): FentaNiaPreferencesSchedule {
    // min and max are copied as they are and may stay null, unlike in mapTimeSlot.
    return FentaNiaPreferencesSchedule(
        dayOfWeek = dayOfWeek.toDayOfWeek(),
        time = time,
        minValue = min,
        maxValue = max,
    )
}

/**
 * Exhaustive over the model modes, so every mode has an API choice.
 */
internal fun FentaNiaMode.toModeApi(): PreferencesModeChoice {
    return when (this) {
        FentaNiaMode.CHARGE -> PreferencesModeChoice.CHARGE
        FentaNiaMode.COOL -> PreferencesModeChoice.COOL
        FentaNiaMode.HEAT -> PreferencesModeChoice.HEAT
    }
}

/**
 * Exhaustive over the model units, so every unit has an API choice.
 */
internal fun FentaNiaUnit.toUnitApi(): PreferencesUnitChoice {
    return when (this) {
        FentaNiaUnit.CELSIUS -> PreferencesUnitChoice.CELSIUS
        FentaNiaUnit.PERCENTAGE -> PreferencesUnitChoice.PERCENTAGE
    }
}

private fun FentaNiaPreferencesSchedule.toApiSchedule(): PreferencesScheduleInput {
    // Optional.presentIfNotNull turns a null minValue into Optional.Absent, so min is left out of
    // the request instead of being sent as null. max is passed directly.
    return PreferencesScheduleInput(
        dayOfWeek = dayOfWeek.fromDayOfWeek(),
        time = time,
        min = Optional.presentIfNotNull(minValue),
        max = maxValue,
    )
}
