/*
 * Converts a property of the meters query with three fields: supplyPoints, an optional connection
 * handled by EdgesAdapter; id, an optional string; and __typename, a required string. Reading
 * fills whichever keys appear, in any order, and only a missing __typename fails. Writing emits
 * all three keys in RESPONSE_NAMES order.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetMetersForPropertyQuery

object SupplyPointsAdapter : Adapter<GetMetersForPropertyQuery.Property> {
  private val RESPONSE_NAMES = listOf("supplyPoints", "id", "__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.Property {
    var supplyPoints: GetMetersForPropertyQuery.SupplyPoints? = null
    var id: String? = null
    var typename: String? = null

    while(true) {
      // Each index matches a position in RESPONSE_NAMES: 0 is supplyPoints, 1 is id and 2 is
      // __typename. Reordering that list without changing these cases breaks the mapping.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> supplyPoints = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField never returns, so typename is non-null when passed to Property below.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return GetMetersForPropertyQuery.Property(supplyPoints, id, typename)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyQuery.Property) {
    writer.name("supplyPoints")
    EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.supplyPoints)

    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
