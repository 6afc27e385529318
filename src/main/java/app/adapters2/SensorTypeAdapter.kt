/*
 * Converts FentaNiaChargingTruncationCause to and from one JSON string, writing rawValue and
 * reading the text back through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FentaNiaChargingTruncationCause

object SensorTypeAdapter : Adapter<FentaNiaChargingTruncationCause> {
    /**
     * A null from nextString fails at the !! before fromRawValue is called.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingTruncationCause = FentaNiaChargingTruncationCause.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingTruncationCause) {
        writer.value(value.rawValue)
    }
}
