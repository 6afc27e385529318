/*
 * Reads and writes a session's cost as amount and currency. ChargingSessionAdapter opens and
 * closes the surrounding object through obj(), so this adapter handles only the two names inside
 * it.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object MoneyAdapter : Adapter<ChargeHistoryFragment.Cost> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.Cost {
    var amount: Double? = null
    var currency: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // amount uses DoubleAdapter with no nullable() wrapper, unlike the state-of-charge numbers
        // on the session.
        0 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)

        1 -> currency = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Both fields are required: {"amount": 12.5} with no currency throws through missingField,
    // naming "currency".
    return ChargeHistoryFragment.Cost(
      amount = amount ?: missingField(reader, "amount"),
      currency = currency ?: missingField(reader, "currency")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.Cost,
  ) {
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

    writer.name("currency")
    StringAdapter.toJson(writer, customScalarAdapters, value.currency)
  }

  private val RESPONSE_NAMES: List<String> = listOf("amount", "currency")
}
