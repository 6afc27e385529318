package app.action.model

import M4.C_2
import M4.a_2
import M4.b_2
import Q4.g_2

internal object OnPaymentAdapter : a_2<TransactionTypeAmount.OnPayment> {
  private val responseNames: List<String> = listOf(
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2):
      TransactionTypeAmount.OnPayment {
    var typename: String? = null
    while(true) {
      // Only "__typename" is listed, so index 0 is the sole match kept; any other result ends the
      // loop.
      when (reader.c3(responseNames)) {
        0 -> typename = b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.L()
    // The net amount is read from this same reader after the loop, not under a key of its own.
    val netAmount = TransactionNetAmountOnlyAdapter.b(reader, customScalarAdapters)
    return TransactionTypeAmount.OnPayment(
      __typename = typename ?: M4.f_2.a(reader, "__typename"),
      transactionNetAmountOnly = netAmount
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: TransactionTypeAmount.OnPayment,
  ) {
    writer.N("__typename")
    b_2.a.a(writer, customScalarAdapters, value.__typename)
    // The amount fields follow __typename directly, with no key written for them.
    TransactionNetAmountOnlyAdapter.a(writer, customScalarAdapters, value.transactionNetAmountOnly)
  }
}
