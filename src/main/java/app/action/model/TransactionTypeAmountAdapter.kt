/*
 * Converts the TransactionTypeAmount fragment between JSON and its data class by dispatching on
 * __typename. fromJson reads __typename first, then tests it against the Payment, Refund, Credit
 * and Charge type conditions. For each match it rewinds the reader and calls the matching branch
 * adapter, which reparses the same object. toJson writes __typename and delegates each non-null
 * branch to its adapter.
 */
package app.action.model

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes


object TransactionTypeAmountAdapter : Adapter<TransactionTypeAmount> {
  private val responseNames: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransactionTypeAmount {
    var typename: String? = null
    while(true) {
      when (reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The branch adapters report a missing __typename through missingField, but this check throws
    // IllegalStateException with its own message.
    check(typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read only when __typename satisfies its type condition.
    val onPayment = if(possibleTypes("Payment").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Each branch calls reader.rewind() before passing on the same reader, because the sub-adapter
      // runs its own __typename loop on it.
      reader.rewind()
      OnPaymentAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // Each condition names one type, so at most one branch can match. With __typename "Refund",
    // only this test holds, so onRefund is read and the other three stay null. An unknown typename
    // leaves all four null.
    val onRefund = if(possibleTypes("Refund").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      OnRefundAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onCredit = if(possibleTypes("Credit").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      OnCreditAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onCharge = if(possibleTypes("Charge").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      OnChargeAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // The check above makes typename a non-null String here through a smart cast.
    return TransactionTypeAmount(
      __typename = typename,
      onPayment = onPayment,
      onRefund = onRefund,
      onCredit = onCredit,
      onCharge = onCharge
    )
  }

  /**
   * Only branches that are set are written, in the fixed order Payment, Refund, Credit, Charge.
   * Each nested adapter writes into the same object, which the caller opened.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransactionTypeAmount,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onPayment != null) {
      OnPaymentAdapter.toJson(writer, customScalarAdapters, value.onPayment)
    }

    if (value.onRefund != null) {
      OnRefundAdapter.toJson(writer, customScalarAdapters, value.onRefund)
    }

    if (value.onCredit != null) {
      OnCreditAdapter.toJson(writer, customScalarAdapters, value.onCredit)
    }

    if (value.onCharge != null) {
      OnChargeAdapter.toJson(writer, customScalarAdapters, value.onCharge)
    }

  }
}
