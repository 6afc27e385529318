/*
 * Converts EnergyUseTimeSlot to and from its raw JSON string: reading maps the next string token
 * through fromRawValue, and writing emits rawValue.
 */
package app.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema2.EnergyUseTimeSlot

object IdScalarAdapter : Adapter<EnergyUseTimeSlot> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnergyUseTimeSlot {
        // The !! throws if the token is JSON null.
        val st = reader.nextString()!!
        return EnergyUseTimeSlot.fromRawValue(st)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnergyUseTimeSlot) {
        writer.value(value.rawValue)
    }
}
