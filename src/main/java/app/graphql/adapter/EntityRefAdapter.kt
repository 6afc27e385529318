/*
 * Maps the property reference in the ledgers response, GetLedgersQuery.LedgerProperty, which has
 * an optional id and a required __typename. PropertyWrapperAdapter calls it for the "property"
 * field.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgersQuery

object EntityRefAdapter : Adapter<GetLedgersQuery.LedgerProperty> {
  private val responseKeys: List<String> = listOf("id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgersQuery.LedgerProperty {
    var _id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // __typename is read with the non-null string adapter, which matches the rule below that
        // it must be present.
        1 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLedgersQuery.LedgerProperty(
        id = _id,
        __typename = __typename ?: missingField(reader, "__typename")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLedgersQuery.LedgerProperty,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
