package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import J4.a_2
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.energy.control.SetZoneModeParameters

object ThermostatSettingsInputAdapter : Adapter<SetZoneModeParameters> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SetZoneModeParameters,
    ) {
        // zone and mode are required and always written first.
        writer.name("zone")
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zone)
        writer.name("mode")
        ChannelValueAdapter.toJson(writer, customScalarAdapters, value.mode)
        // Optional fields are written only when Present; Absent omits the key entirely, which
        // differs from sending an explicit null.
        if (value.setpointInCelsius is Optional.Present) {
            writer.name("setpointInCelsius")
            NullableAnyAdapter.present()
                .toJson(writer, customScalarAdapters, value.setpointInCelsius)
        }
        if (value.scheduleOverrideAction is Optional.Present) {
            writer.name("scheduleOverrideAction")
            // A Present value may still wrap null, which goes out as JSON null.
            SettingActionAdapter.nullable().present()
                .toJson(writer, customScalarAdapters, value.scheduleOverrideAction)
        }
        if (value.endAt is Optional.Present) {
            writer.name("endAt")
            a_2.nullable().present()
                .toJson(writer, customScalarAdapters, value.endAt)
        }
    }
}
