package app.graphql.adapter

import app.account.models.GetPendingPaymentsQuery

public object PaymentAccountAdapter : M4.a_2<GetPendingPaymentsQuery.PendingPaymentsAccount> {
  /**
   * Branches 0, 1 and 2 correspond to payments, number and __typename. This list and the when must
   * change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf("payments", "number", "__typename")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetPendingPaymentsQuery.PendingPaymentsAccount {
    var payments: GetPendingPaymentsQuery.PendingPayments? = null
    var number: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 -> payments =
            M4.b_2.b(M4.b_2.c(EdgesFieldAdapter)).b(reader, customScalarAdapters)
        1 -> number = M4.b_2.i.b(reader, customScalarAdapters)
        2 ->
            __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // payments and number may stay null. Only __typename has a fallback, through M4.f_2.a.
    return GetPendingPaymentsQuery.PendingPaymentsAccount(
        payments = payments,
        number = number,
        typename = __typename ?: M4.f_2.a(reader, "__typename")
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetPendingPaymentsQuery.PendingPaymentsAccount
  ) {
    // Written in list order, which fixes the output key order.
    writer.N("payments")
    M4.b_2.b(M4.b_2.c(EdgesFieldAdapter)).a(writer, customScalarAdapters,
        value.payments)
    writer.N("number")
    M4.b_2.i.a(writer, customScalarAdapters, value.number)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
  }
}
