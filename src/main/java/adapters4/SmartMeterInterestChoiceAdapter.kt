/*
 * Converts SmartMeterInterestChoice between enum and JSON string: a read string goes through
 * safeValueOf and a written value is its rawValue, so the two must agree for values to round-trip.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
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
        writer.value(value.rawValue)
    }
}
