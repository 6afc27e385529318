/*
 * Converts a supply point in the ledgers response, GetLedgersQuery.LedgerSupplyPoint, whose only
 * key is "property". The property object is delegated to EntityRefAdapter in both directions,
 * wrapped as nullable.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgersQuery

object PropertyWrapperAdapter : Adapter<GetLedgersQuery.LedgerSupplyPoint> {
  private val responseKeys: List<String> = listOf("property")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgersQuery.LedgerSupplyPoint {
    var _property: GetLedgersQuery.LedgerProperty? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> {
          _property = Adapters.nullable(Adapters.obj(EntityRefAdapter)).fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }

    // A supply point without "property" is not an error and yields a null property. Only a present
    // property that lacks __typename fails, and it fails inside EntityRefAdapter.
    return GetLedgersQuery.LedgerSupplyPoint(
    property = _property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLedgersQuery.LedgerSupplyPoint,
  ) {
    writer.name("property")
    Adapters.nullable(Adapters.obj(EntityRefAdapter)).toJson(writer, customScalarAdapters,
        value.property)
  }
}
