/*
 * Maps the top-level data of GetLoyaltyPointsQuery to and from JSON. The data holds one
 * loyaltyPointLedgers field, and each element is delegated to LoyaltyPointLedgerAdapter through
 * composed Apollo adapters.
 */
package app.loyalty.ledger

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.loyalty.GetLoyaltyPointsQuery

internal object LoyaltyPointLedgersAdapter : Adapter<GetLoyaltyPointsQuery.GetLoyaltyPointsData> {
  private val RESPONSE_NAMES = listOf("loyaltyPointLedgers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoyaltyPointsQuery.GetLoyaltyPointsData {
    var _loyaltyPointLedgers: List<GetLoyaltyPointsQuery.LoyaltyPointLedger?>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the chain from the inside out. obj() opens and closes each element's object. The
        // inner nullable permits null entries, list() reads the array, and the outer nullable
        // permits the whole field to be null.
        0 -> _loyaltyPointLedgers = LoyaltyPointLedgerAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is absent, loyaltyPointLedgers is null rather than an empty list.
    return GetLoyaltyPointsQuery.GetLoyaltyPointsData(
        loyaltyPointLedgers = _loyaltyPointLedgers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoyaltyPointsQuery.GetLoyaltyPointsData,
  ) {
    writer.name("loyaltyPointLedgers")
    LoyaltyPointLedgerAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.loyaltyPointLedgers)
  }
}
