/*
 * Reads and writes the payload of the payment schedule mutation. Its single field,
 * "paymentSchedule", is handed to PaymentDayAdapter inside obj() and nullable(). PaymentDayAdapter
 * is not imported here, so the name resolves within app.graphql.adapters2. It is not the adapters4
 * adapter that PaymentInputWriter uses for the day variable.
 */
package app.graphql.adapters2

import account.tariffcodes.UpdatePaymentScheduleMutation.PaymentDaySchedule
import account.tariffcodes.UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the payment schedule mutation data. */
object PaymentScheduleAdapter2 : Adapter<UpdatePaymentSchedulePaymentDay> {
  /** Reads the payment schedule returned by the mutation. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentSchedulePaymentDay {
    var paymentSchedule: PaymentDaySchedule? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null and an absent field both leave paymentSchedule null; neither is an error.
        0 -> paymentSchedule = PaymentDayAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return UpdatePaymentSchedulePaymentDay(
      paymentSchedule = paymentSchedule
    )
  }

  /** Writes the payment schedule back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdatePaymentSchedulePaymentDay) {
    writer.name("paymentSchedule")
    // Writes the same name that fromJson reads, so the output has the shape the parser accepts.
    PaymentDayAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentSchedule)
  }

  private val RESPONSE_NAMES = listOf("paymentSchedule")
}
