/*
 * Converts one loyalty point ledger entry between Apollo JSON and
 * GetLoyaltyPointsQuery.LoyaltyPointLedger. fromJson reads fields in any order into local
 * variables and builds the object once the loop ends. toJson writes all five fields in a fixed
 * order, nulls included. Four fields use the nullable string adapter; postedAt goes through a_2
 * wrapped as nullable and yields an Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.loyalty.ledger

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import J4.a_2
import kotlin.time.Instant
import app.loyalty.GetLoyaltyPointsQuery

internal object LoyaltyPointLedgerAdapter : Adapter<GetLoyaltyPointsQuery.LoyaltyPointLedger> {
  /**
   * The position of each name matters, because selectName returns an index and the when branches
   * in fromJson match on these positions.
   */
  private val RESPONSE_NAMES = listOf("ledgerType", "balanceCarriedForward", "value", "reasonCode",
      "postedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoyaltyPointsQuery.LoyaltyPointLedger {
    var _ledgerType: String? = null
    var _balanceCarriedForward: String? = null
    var _value: String? = null
    var _reasonCode: String? = null
    var _postedAt: Instant? = null
    while(true) {
      // Any result that is not an index into RESPONSE_NAMES ends the loop. A key that is absent
      // and a key set to null both leave the field null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _ledgerType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _balanceCarriedForward = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _reasonCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _postedAt = a_2.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an empty JSON object yields a ledger whose five properties are all
    // null.
    return GetLoyaltyPointsQuery.LoyaltyPointLedger(
        ledgerType = _ledgerType,
        balanceCarriedForward = _balanceCarriedForward,
        value = _value,
        reasonCode = _reasonCode,
        postedAt = _postedAt
    )
  }

  /**
   * Writes names and values only; the caller must already have opened the enclosing JSON object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoyaltyPointsQuery.LoyaltyPointLedger,
  ) {
    writer.name("ledgerType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.ledgerType)
    writer.name("balanceCarriedForward")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.balanceCarriedForward)
    writer.name("value")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name("reasonCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.reasonCode)
    writer.name("postedAt")
    // Null values are written as JSON null rather than omitted, because every field goes through a
    // nullable adapter.
    a_2.nullable().toJson(writer, customScalarAdapters, value.postedAt)
  }
}
