/*
 * Writes a FentaNiaDevicePreferencesInput request body as deviceId, mode, unit and schedules, in
 * that order; the type is input-only, so fromJson always throws. The schedules key is always
 * emitted: a null list writes "schedules": null, otherwise each PreferencesScheduleInput becomes
 * one element of a JSON array. obj() supplies the braces around each element because
 * ScheduleSlotAdapter.toJson writes only name/value pairs.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy2.FentaNiaDevicePreferencesInput

object ThermostatScheduleAdapter : Adapter<FentaNiaDevicePreferencesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDevicePreferencesInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDevicePreferencesInput) {
        // deviceId: String
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

        writer.name("mode")
        PreferencesModeAdapter.toJson(writer, customScalarAdapters, value.mode)

        // unit: Enum
        writer.name("unit")
        TemperatureUnitAdapter.toJson(writer, customScalarAdapters, value.unit)

        // schedules: [PreferencesScheduleInput]?
        writer.name("schedules")
        (ScheduleSlotAdapter.obj().list()).nullable().toJson(writer, customScalarAdapters, value.schedules)
    }
}
