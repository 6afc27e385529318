/*
 * Reads and writes the Charge-only part of a ledger transaction node: a single optional
 * consumption object handled by DateRangeQuantityAdapter. TransactionAdapter2 calls this adapter
 * directly on a rewound reader when __typename is Charge. When writing, TransactionAdapter2 lets
 * it place its key inside the node's own JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgerBalanceHistoryQuery

object ConsumptionAdapter2 : Adapter<GetLedgerBalanceHistoryQuery.OnCharge> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgerBalanceHistoryQuery.OnCharge {
    var consumption: GetLedgerBalanceHistoryQuery.Consumption? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // If consumption is absent, the OnCharge is still built, with a null consumption, rather
        // than the parse failing.
        0 -> consumption = Adapters.nullable(Adapters.objectAdapterOf(DateRangeQuantityAdapter,false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetLedgerBalanceHistoryQuery.OnCharge(
      consumption = consumption
    )
  }

  private val fieldNames = listOf("consumption")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerBalanceHistoryQuery.OnCharge) {
    writer.name("consumption")
    Adapters.nullable(Adapters.objectAdapterOf(DateRangeQuantityAdapter,false)).toJson(writer, customScalarAdapters, value.consumption)
  }
}
