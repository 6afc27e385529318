/*
 * Converts FentaNiaChargingType to and from a single JSON string, writing the enum's rawValue and
 * reading the string back through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FentaNiaChargingType

object AlertLevelAdapter : Adapter<FentaNiaChargingType> {
    /**
     * If nextString yields null, the !! throws NullPointerException before fromRawValue is
     * reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingType = FentaNiaChargingType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingType) {
        writer.value(value.rawValue)
    }
}
