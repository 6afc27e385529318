/*
 * Maps SettlementPoint to and from JSON string tokens, writing rawValue on output and handing
 * strings it reads to fromRawValue on input.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.SettlementPoint

object EnumAdapter6 : Adapter<SettlementPoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SettlementPoint {
        // A JSON null here throws NullPointerException through !!.
        return SettlementPoint.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SettlementPoint) {
        writer.value(value.rawValue)
    }
}
