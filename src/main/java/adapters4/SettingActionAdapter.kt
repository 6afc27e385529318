package adapters4

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import app.energy.control.SettingAction

object SettingActionAdapter : Adapter<SettingAction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            SettingAction.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SettingAction,
    ) {
        // Writes the raw server string, not the constant name.
        writer.value(value.rawValue)
    }
}
