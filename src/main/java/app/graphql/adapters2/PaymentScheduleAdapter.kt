package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation

/**
 * Holds the paymentSchedule result of UpdatePaymentScheduleMutation. The entry itself is read by
 * PaymentEntryAdapter.
 */
object PaymentScheduleAdapter :
    M4.a_2<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount> {
    private val RESPONSE_NAMES = listOf("paymentSchedule")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentAmountSchedule? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // paymentSchedule itself may stay null. When present, all three of its fields are
                // checked inside PaymentEntryAdapter.
                0 ->
                    paymentSchedule =
                        M4.b_2
                            .b(
                                M4.b_2.c(
                                    PaymentEntryAdapter,
                                ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount(
            paymentSchedule = paymentSchedule,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount,
    ) {
        // The wrapping must match the one used in b.
        writer.N("paymentSchedule")
        M4.b_2
            .b(
                M4.b_2.c(
                    PaymentEntryAdapter,
                ),
            )
            .a(writer, customScalarAdapters, value.paymentSchedule)
    }
}
