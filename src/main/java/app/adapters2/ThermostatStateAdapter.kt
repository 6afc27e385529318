/*
 * Converts FentaNiaChargingErrorCause to and from a single JSON string, writing rawValue and
 * reading the text through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FentaNiaChargingErrorCause

object ThermostatStateAdapter : Adapter<FentaNiaChargingErrorCause> {
    /**
     * A null from nextString throws at the !! before fromRawValue is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaChargingErrorCause = FentaNiaChargingErrorCause.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaChargingErrorCause) {
        writer.value(value.rawValue)
    }
}
