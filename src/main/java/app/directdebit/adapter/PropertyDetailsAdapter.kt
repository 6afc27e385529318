/*
 * Maps a property object between JSON and Property. It has an optional list of meter points, an
 * optional id and a required __typename. Meter points go through MarketAdapter wrapped in obj(),
 * list() and nullable(), so each element is a nested object and the array as a whole may be null.
 * fromJson rejects only a missing __typename.
 */
package app.directdebit.adapter

import app.billing.graphql.GetMetersForPropertyQuery.MeterPoint
import app.billing.graphql.GetMetersForPropertyQuery.Property
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PropertyDetailsAdapter : Adapter<Property> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "meterPoints",
    "id",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
    var _meterPoints: List<MeterPoint>? = null
    var _id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() wraps the list, not its elements, so it is meterPoints itself that may be
        // JSON null.
        0 -> _meterPoints =
            MarketAdapter.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        1 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty array gives an empty list, which stays distinct from the null that results when
    // meterPoints is absent or null.
    return Property(
      meterPoints = _meterPoints,
      id = _id,
      __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Property,
  ) {
    writer.name("meterPoints")
    MarketAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.meterPoints)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
