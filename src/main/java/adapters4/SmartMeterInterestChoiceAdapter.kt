package adapters4

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import app.energy.control.SmartMeterInterestChoice

object SmartMeterInterestChoiceAdapter : Adapter<SmartMeterInterestChoice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            SmartMeterInterestChoice.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SmartMeterInterestChoice,
    ) {
        // Writes rawValue, the server's string, not the Kotlin constant name.
        writer.value(value.rawValue)
    }
}
