/*
 * Reads and writes one meter point object with a nullable id, a required marketIdentifier and a
 * required __typename. fromJson collects the fields in any order and then checks the required
 * ones. toJson writes all three in list order. PropertyDetailsAdapter uses it through obj().list()
 * for each entry of meterPoints.
 */
package app.directdebit.adapter

import app.billing.graphql.GetMetersForPropertyQuery.MeterPoint
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MarketAdapter : Adapter<MeterPoint> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "marketIdentifier",
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeterPoint
      {
    var _id: String? = null
    var _marketIdentifier: String? = null
    var __typename: String? = null
    while (true) {
      // The index returned is the position in RESPONSE_NAMES, so the list and these branches must
      // stay in the same order. A repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _marketIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MeterPoint(
      id = _id,
      marketIdentifier = _marketIdentifier ?: missingField(reader, "marketIdentifier"),
      __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeterPoint,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("marketIdentifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.marketIdentifier)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
