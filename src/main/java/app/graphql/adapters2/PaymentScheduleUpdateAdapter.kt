package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation

/**
 * Branch numbers follow the positions in RESPONSE_FIELDS: 0 is the amount result and 1 is the day
 * result.
 */
public object PaymentScheduleUpdateAdapter : M4.a_2<UpdatePaymentScheduleMutation.Data> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "updatePaymentSchedulePaymentAmount",
    "updatePaymentSchedulePaymentDay"
  )

  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2):
      UpdatePaymentScheduleMutation.Data {
    var _updatePaymentSchedulePaymentAmount:
        UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount? = null
    var _updatePaymentSchedulePaymentDay: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay? = null
    while (true) {
      when (reader.c3(RESPONSE_FIELDS)) {
        0 -> _updatePaymentSchedulePaymentAmount =
            M4.b_2.b(M4.b_2.d(PaymentScheduleAdapter)).b(reader, customScalarAdapters)
        1 -> _updatePaymentSchedulePaymentDay =
            M4.b_2.b(M4.b_2.d(PaymentDayUpdateAdapter)).b(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // Both results are optional. If one mutation field is absent, it stays null and no required
    // check runs.
    return UpdatePaymentScheduleMutation.Data(
      updatePaymentSchedulePaymentAmount = _updatePaymentSchedulePaymentAmount,
      updatePaymentSchedulePaymentDay = _updatePaymentSchedulePaymentDay
    )
  }

  override fun a(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    `value`: UpdatePaymentScheduleMutation.Data,
  ) {
    // The amount result uses PaymentScheduleAdapter and the day result uses
    // PaymentDayUpdateAdapter, in both read and write. Swapping them would break the round trip.
    writer.N("updatePaymentSchedulePaymentAmount")
    M4.b_2.b(M4.b_2.d(PaymentScheduleAdapter)).a(writer, customScalarAdapters,
        value.updatePaymentSchedulePaymentAmount)
    writer.N("updatePaymentSchedulePaymentDay")
    M4.b_2.b(M4.b_2.d(PaymentDayUpdateAdapter)).a(writer,
        customScalarAdapters, value.updatePaymentSchedulePaymentDay)
  }
}
