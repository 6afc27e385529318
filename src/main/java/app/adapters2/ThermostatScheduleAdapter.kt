package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaDevicePreferencesInput

object ThermostatScheduleAdapter : Adapter<FentaNiaDevicePreferencesInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDevicePreferencesInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDevicePreferencesInput) {
        // deviceId: String
        writer.name("deviceId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

        writer.name("mode")
        PreferencesModeAdapter.toJson(writer, customScalarAdapters, value.mode)

        // unit: Enum
        writer.name("unit")
        TemperatureUnitAdapter.toJson(writer, customScalarAdapters, value.unit)

        // schedules: [PreferencesScheduleInput]?
        writer.name("schedules")
        // The schedules key is always written; a null list becomes JSON null, not an omitted key.
        // Each element goes through obj because ScheduleSlotAdapter writes no object braces
        // itself.
        Adapters.nullable(
            Adapters.list(Adapters.obj(ScheduleSlotAdapter)),
        ).toJson(writer, customScalarAdapters, value.schedules)
    }
}
