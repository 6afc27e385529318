/*
 * Converts the GasMeterPoint of GetMetersForPropertyQuery, which holds meters, id and __typename,
 * to and from JSON. Each meter element goes through IdentifiedNodeAdapter inside obj(true). The
 * buffering is needed because IdentifiedNodeAdapter rewinds each element object to read its
 * fragment fields. Unlike PropertyMetersAdapter, this adapter passes the parsed list on as it is,
 * null elements included.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetMetersForPropertyQuery

object PropertyMetersRefAdapter: Adapter<GetMetersForPropertyQuery.GasMeterPoint> {
  private val RESPONSE_NAMES = listOf("meters", "id", "__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.GasMeterPoint {
    var meters: List<GetMetersForPropertyQuery.GasMeterItem?>? = null
    var id: kotlin.String? = null
    var typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Dropping true from obj(true) would give IdentifiedNodeAdapter a streaming reader, which
        // does not support the rewind it performs.
        0 -> meters = ((IdentifiedNodeAdapter.obj(true).nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks throw through missingField, so id and __typename are required while meters may
    // be absent.
    if (id == null) missingField(reader, "id")
    if (typename == null) missingField(reader, "__typename")
    return GetMetersForPropertyQuery.GasMeterPoint(meters ,id ,typename)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetMetersForPropertyQuery.GasMeterPoint) {
    writer.name("meters")
    ((IdentifiedNodeAdapter.obj(true).nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.meters)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
