/*
 * Converts SmartMeterReadingFrequency between enum and JSON string: reading resolves one string
 * through safeValueOf, and writing emits rawValue, so the two must agree for values to round-trip.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.SmartMeterReadingFrequency

object SmartMeterReadingFrequencyAdapter : Adapter<SmartMeterReadingFrequency> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            SmartMeterReadingFrequency.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SmartMeterReadingFrequency,
    ) {
        writer.value(value.rawValue)
    }
}
