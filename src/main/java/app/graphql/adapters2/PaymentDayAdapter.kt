package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation

/**
 * Branch numbers follow the order of RESPONSE_FIELDS: paymentDay, id, __typename.
 */
public object PaymentDayAdapter : M4.a_2<UpdatePaymentScheduleMutation.PaymentDaySchedule> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "paymentDay",
    "id",
    "__typename"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      UpdatePaymentScheduleMutation.PaymentDaySchedule {
    var _paymentDay: Int? = null
    var _id: String? = null
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _paymentDay = M4.b_2.k.b(reader, customScalarAdapters)
        1 -> _id = M4.b_2.a.b(reader, customScalarAdapters)
        2 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and __typename are checked after the loop. paymentDay is not, so it may be null.
    if (_id == null) {
      M4.f_2.a(reader, "id")
    }
    if (__typename == null) {
      M4.f_2.a(reader, "__typename")
    }
    return UpdatePaymentScheduleMutation.PaymentDaySchedule(
      paymentDay = _paymentDay,
      id = _id,
      __typename = __typename
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: UpdatePaymentScheduleMutation.PaymentDaySchedule,
  ) {
    // Keys are written in RESPONSE_FIELDS order. paymentDay uses M4.b_2.k while id and __typename
    // share M4.b_2.a.
    writer.N("paymentDay")
    M4.b_2.k.a(writer, customScalarAdapters, value.paymentDay)
    writer.N("id")
    M4.b_2.a.a(writer, customScalarAdapters, value.id)
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
  }
}
