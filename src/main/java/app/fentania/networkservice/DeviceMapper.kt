/*
 * Converts the two device-preference query results into maps from device id to the app's
 * preference models, and these maps are the only output of the file. The two public mappers work
 * the same way: they walk the response's device list and pass each device to a key builder and a
 * value builder. associateNotNull then drops any device whose value builds to null.
 */
package app.fentania.networkservice

import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery
import app.flex.mapping.mapDaySchedules
import app.flex.mapping.mapMeasurementType
import app.flex.mapping.mapTimeSlots
import app.flex.mapping.toModeModel
import app.flex.mapping.toUnitModel
import app.tormevik.model.DevicePreferenceModel
import app.tormevik.model.FentaNiaDeviceId

/**
 * A null device list gives an empty map. For example, if device A has settings and device B has a
 * null preferenceSetting, the result is {A: settings} and B is left out.
 */
internal fun GetFentaNiaDevicePreferenceSettingsQuery.Data.toSettingsMap(): Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferenceSettings> =
    this.devices
        ?.associateNotNull(
            keySelector = { it.toDeviceId() },
            valueTransform = { it.toDeviceSettings() }
        )
        ?: emptyMap()

private fun GetFentaNiaDevicePreferenceSettingsQuery.Device.toDeviceId() =
    FentaNiaDeviceId(id)

/**
 * Returns null when preferenceSetting is null, so that associateNotNull leaves this device out of
 * the map instead of storing an empty entry.
 */
private fun GetFentaNiaDevicePreferenceSettingsQuery.Device.toDeviceSettings() =
    preferenceSetting?.let {
        DevicePreferenceModel.DevicePreferenceSettings(
            unit = it.unit.toUnitModel(),
            mode = it.mode.toModeModel(),
            schedules = it.scheduleSettings.mapTimeSlots()
        )
    }

/**
 * Follows the same rules as toSettingsMap: a null device list gives an empty map, and devices with
 * null preferences are skipped.
 */
internal fun GetFentaNiaDevicePreferencesQuery.Data.toPreferencesMap(): Map<FentaNiaDeviceId, DevicePreferenceModel.DevicePreferences> =
    this.devices
        ?.associateNotNull(
            keySelector = { it.toDeviceIdentifier() },
            valueTransform = { it.toDevicePreference() }
        )
        ?: emptyMap()

private fun GetFentaNiaDevicePreferencesQuery.Device.toDeviceIdentifier() =
    FentaNiaDeviceId(id)


/**
 * Unlike the settings mapper, this one also maps targetType and uses day schedules rather than
 * time slots. A null preferences field yields null and drops the device.
 */
private fun GetFentaNiaDevicePreferencesQuery.Device.toDevicePreference() =
    preferences?.let {
        DevicePreferenceModel.DevicePreferences(
            targetType = it.targetType.mapMeasurementType(),
            unit = it.unit.toUnitModel(),
            mode = it.mode.toModeModel(),
            schedules = it.schedules.mapDaySchedules()
        )
    }


// Elements whose key or value maps to null are left out.
private inline fun <T, K, V> Iterable<T>.associateNotNull(
    keySelector: (T) -> K?,
    valueTransform: (T) -> V?
): Map<K, V> {
    return buildMap {
        for (element in this@associateNotNull) {
            // When the key is null the loop skips to the next element, so valueTransform is never
            // called for that element.
            val key = keySelector(element) ?: continue
            val value = valueTransform(element) ?: continue
            // put replaces any earlier value under the same key. If two devices share an id, the
            // later one in the list wins.
            put(key, value)
        }
    }
}
