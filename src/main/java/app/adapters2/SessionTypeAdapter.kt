package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ChargingSessionType

/**
 * Reads and writes the ChargingSessionType enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object SessionTypeAdapter : Adapter<ChargingSessionType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChargingSessionType = ChargingSessionType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChargingSessionType) {
        writer.value(value.rawValue)
    }
}
