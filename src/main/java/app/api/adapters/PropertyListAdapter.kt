/*
 * Reads and writes the top-level data of GetLoadZoneForPropertyQuery, whose single property field
 * is handed to PropertyDetailsAdapter.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.electricity.query.GetLoadZoneForPropertyQuery

public object PropertyListAdapter : Adapter<GetLoadZoneForPropertyQuery.GetLoadZoneForPropertyData> {
  private val fieldNames = listOf("property")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoadZoneForPropertyQuery.GetLoadZoneForPropertyData {
    var property: GetLoadZoneForPropertyQuery.LoadZoneProperty? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // nullable turns an absent or null property into data with a null property. When the
        // object is present, a missing __typename inside it still makes PropertyDetailsAdapter
        // throw, and the error passes through here.
        0 -> property =
            PropertyDetailsAdapter.obj(
            false).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return app.electricity.query.GetLoadZoneForPropertyQuery.GetLoadZoneForPropertyData(property)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoadZoneForPropertyQuery.GetLoadZoneForPropertyData,
  ) {
    writer.name("property")
    // This is the same wrapper chain as in fromJson, so a null property is written as JSON null.
    PropertyDetailsAdapter.obj(
        false).nullable().toJson(writer, customScalarAdapters, `value`.property)
  }
}
