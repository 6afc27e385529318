/*
 * Handles JSON for the Payment branch of TransactionTypeAmount, pairing its __typename with a net
 * amount. fromJson collects __typename, rewinds, and has TransactionNetAmountOnlyAdapter reread
 * the same object. toJson mirrors this by writing __typename and then the net-amount fields into
 * whatever object the caller has opened.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField


internal object OnPaymentAdapter : Adapter<TransactionTypeAmount.OnPayment> {
  private val responseNames: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionTypeAmount.OnPayment {
    var typename: String? = null
    while(true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // This rewind is required because both reads share one reader and the net-amount adapter
    // expects to see the object from its first field.
    reader.rewind()
    val netAmount = TransactionNetAmountOnlyAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes missingField fail rather than yielding a partial OnPayment.
    return TransactionTypeAmount.OnPayment(
      __typename = typename ?: missingField(reader, "__typename"),
      transactionNetAmountOnly = netAmount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionTypeAmount.OnPayment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TransactionNetAmountOnlyAdapter.toJson(writer, customScalarAdapters, value.transactionNetAmountOnly)
  }
}
