package app.action.model

import M4.C_2
import M4.a_2
import M4.b_2
import M4.n_2
import Q4.g_2

object TransactionTypeAmountAdapter : a_2<TransactionTypeAmount> {
  private val responseNames: List<String> = listOf(
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: C_2):
      TransactionTypeAmount {
    var typename: String? = null
    while(true) {
      when (reader.c3(responseNames)) {
        0 -> typename = b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException here, since every branch below depends on
    // it.
    check(typename != null) {
      "__typename was not found"
    }

    // Each inline fragment is read only when __typename satisfies its type condition.
    val onPayment = if(n_2.b(n_2.f("Payment"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // Each branch calls reader.L() before passing on the same reader, because the sub-adapter
      // runs its own __typename loop on it.
      reader.L()
      OnPaymentAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }

    val onRefund = if(n_2.b(n_2.f("Refund"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.L()
      OnRefundAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }

    val onCredit = if(n_2.b(n_2.f("Credit"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.L()
      OnCreditAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }

    val onCharge = if(n_2.b(n_2.f("Charge"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.L()
      OnChargeAdapter.b(reader, customScalarAdapters)
    } else {
      null
    }

    // Several on* fields can be non-null if typename passes more than one check; if all checks
    // fail, all four stay null.
    return TransactionTypeAmount(
      __typename = typename,
      onPayment = onPayment,
      onRefund = onRefund,
      onCredit = onCredit,
      onCharge = onCharge
    )
  }

  override fun a(
    writer: g_2,
    customScalarAdapters: C_2,
    `value`: TransactionTypeAmount,
  ) {
    writer.N("__typename")
    b_2.a.a(writer, customScalarAdapters, value.__typename)
    // Each fragment adapter writes __typename again, so with onPayment set the key is written
    // twice.
    if (value.onPayment != null) {
      OnPaymentAdapter.a(writer, customScalarAdapters, value.onPayment)
    }

    if (value.onRefund != null) {
      OnRefundAdapter.a(writer, customScalarAdapters, value.onRefund)
    }

    if (value.onCredit != null) {
      OnCreditAdapter.a(writer, customScalarAdapters, value.onCredit)
    }

    if (value.onCharge != null) {
      OnChargeAdapter.a(writer, customScalarAdapters, value.onCharge)
    }

  }
}
