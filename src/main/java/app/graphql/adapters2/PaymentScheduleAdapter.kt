/*
 * Handles the result of UpdatePaymentScheduleMutation, whose UpdatePaymentSchedulePaymentAmount
 * model holds one optional paymentSchedule object. This adapter reads and writes the outer object,
 * and PaymentEntryAdapter handles the inner schedule.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.UpdatePaymentScheduleMutation

object PaymentScheduleAdapter :
    Adapter<UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount> {
    /**
     * A single name, so branch 0 is paymentSchedule and any other selectName result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("paymentSchedule")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount {
        var paymentSchedule: UpdatePaymentScheduleMutation.PaymentAmountSchedule? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // nullable() lets the schedule be JSON null. A schedule that is present still
                // needs all three keys that PaymentEntryAdapter requires.
                0 ->
                    paymentSchedule =
                        PaymentEntryAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No check follows the loop, so a missing paymentSchedule key gives the same result as an
        // explicit null.
        return UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount(
            paymentSchedule = paymentSchedule,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount,
    ) {
        // The key is always written, as JSON null when paymentSchedule is null.
        writer.name("paymentSchedule")
        PaymentEntryAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.paymentSchedule)
    }
}
