/*
 * Turns a device's stored schedule preferences into charge preference items. The injected
 * PreferencesScheduleMapper reduces the schedules to a single entry. Its max value and time are
 * then snapped to the ranges and steps from the first schedule's settings. The result is a
 * percentage preference followed by a ready-by time preference, or an empty list when no schedule
 * maps.
 */
package app.devicesettings

import app.charge.ChargePreference
import app.charge.ChargePreference.BoundedTimePreference
import app.charge.ChargePreference.ChargeState
import app.charge.ChargePreference.PercentagePreference
import app.charge.ChargePreference.PercentagePreference.Absolute as AbsolutePreference
import app.charge.ChargePreference.PercentagePreference.Relative as RelativePreference
import app.devices.flex.FlexElectricVehicle
import app.tormevik.model.DevicePreferenceModel.DevicePreferenceSettings
import app.tormevik.model.DevicePreferenceModel.DevicePreferences
import app.tormevik.model.FentaNiaDevice
import app.fentania.FentaNiaTargetType
import app.fentania.schedule.PreferencesScheduleMapper
import galnovel.orDefault

class PreferenceScheduleMapper(private val preferencesScheduleMapper: PreferencesScheduleMapper) {
    fun toScheduleItems(
        device: FentaNiaDevice,
        preferences: DevicePreferences,
        preferenceSettings: DevicePreferenceSettings?
    ): List<ChargePreference> {
        // Schedule items are built here only for FlexElectricVehicle devices.
        return when (device) {
            is FlexElectricVehicle -> buildScheduleItems(preferences, preferenceSettings)
            else -> TODO("Support $device in this view model")
        }
    }

    private fun buildScheduleItems(
        devicePreferences: DevicePreferences,
        settings: DevicePreferenceSettings?
    ): List<ChargePreference> {
        // A null result here means no schedule entry, and the method then returns an empty list.
        val preference = preferencesScheduleMapper.map(devicePreferences.schedules)
        // The configuration is used below without null checks, so even a null settings value
        // yields a configuration to read ranges and steps from.
        val configuration = settings?.firstSchedule.orDefault()
        return preference?.let {
            buildList {
                // The max value is truncated toward zero with toInt, for example 80.9 becomes 80,
                // before it is snapped to the configured range and step.
                val maxPercentage =
                    PercentagePreference.snapValue(
                        it.maxValue.toInt(),
                        configuration.getValueRange(),
                        configuration.getStepSize()
                    )
                // Only RELATIVE_STATE_OF_CHARGE yields a relative top-up preference. Every other
                // target type, including unknown ones, falls to the absolute preference. Both use
                // the same snapped value, range and step.
                if (devicePreferences.targetType == FentaNiaTargetType.RELATIVE_STATE_OF_CHARGE) add(
                    RelativePreference(
                        ChargeState.TopUpCharge,
                        maxPercentage,
                        configuration.getValueRange(),
                        configuration.getStepSize()
                    )
                ) else add(
                    AbsolutePreference(
                        ChargeState.AbsoluteCharge,
                        maxPercentage,
                        configuration.getValueRange(),
                        configuration.getStepSize()
                    )
                )
                // The schedule time is resolved against the configured time range and step, so the
                // time item always comes second, after the percentage item.
                val timeStamp = BoundedTimePreference.resolveTime(
                    it.time,
                    configuration.getTimeRange(),
                    configuration.getTimeStepDuration()
                )
                add(
                    BoundedTimePreference(
                        ChargeState.ReadyByTime, timeStamp,
                        configuration.getTimeRange(), configuration.getTimeStepDuration()
                    )
                )
            }
        } ?: emptyList()
    }
}
