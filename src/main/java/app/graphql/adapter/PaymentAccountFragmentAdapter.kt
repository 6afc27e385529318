package app.graphql.adapter

import app.action.model.PaymentSchedulesEdgesAdapter
import app.account.models.GetPaymentSchedulesQuery

public object PaymentAccountFragmentAdapter : M4.a_2<GetPaymentSchedulesQuery.PaymentSchedules> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      GetPaymentSchedulesQuery.PaymentSchedules {
    // Only __typename is collected in this first pass. Any index other than 0 ends the loop, and
    // the remaining fields are left to PaymentSchedulesEdgesAdapter.
    var __typename: String? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        0 ->
            __typename = M4.b_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.L()
    val paymentSchedulesEdges = PaymentSchedulesEdgesAdapter.b(reader, customScalarAdapters)
    // If no __typename was read, the value comes from M4.f_2.a with that field name instead.
    return GetPaymentSchedulesQuery.PaymentSchedules(
        typename = __typename ?: M4.f_2.a(reader, "__typename"),
        paymentSchedulesEdges = paymentSchedulesEdges
    )
  }

  public override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: GetPaymentSchedulesQuery.PaymentSchedules
  ) {
    writer.N("__typename")
    M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    // Fragment fields are written after __typename, matching the read order.
    PaymentSchedulesEdgesAdapter.a(writer, customScalarAdapters, value.paymentSchedulesEdges)
  }
}
