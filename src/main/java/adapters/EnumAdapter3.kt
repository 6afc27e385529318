/*
 * Apollo adapter that maps LoadZoneChoices to and from a JSON string; the two directions meet
 * through rawValue, which toJson writes and fromRawValue reads.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.LoadZoneChoices

object EnumAdapter3 : Adapter<LoadZoneChoices> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoadZoneChoices {
        // A null string from the reader throws here because of !!.
        return LoadZoneChoices.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoadZoneChoices) {
        writer.value(value.rawValue)
    }
}
