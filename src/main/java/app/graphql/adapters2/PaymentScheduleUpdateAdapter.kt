/*
 * Converts the root Data of UpdatePaymentScheduleMutation, which carries the results of two
 * fields, updatePaymentSchedulePaymentAmount and updatePaymentSchedulePaymentDay. Each is an
 * optional object handed to its own adapter, PaymentScheduleAdapter and PaymentScheduleAdapter2
 * respectively. fromJson accepts either key, both or neither, and toJson always writes both.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.UpdatePaymentScheduleMutation

public object PaymentScheduleUpdateAdapter : Adapter<UpdatePaymentScheduleMutation.Data> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "updatePaymentSchedulePaymentAmount",
    "updatePaymentSchedulePaymentDay"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePaymentScheduleMutation.Data {
    // Both results start as null and stay so if their key is missing or null. No missingField
    // check follows, so an empty object gives Data with two nulls.
    var _updatePaymentSchedulePaymentAmount:
        UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentAmount? = null
    var _updatePaymentSchedulePaymentDay: UpdatePaymentScheduleMutation.UpdatePaymentSchedulePaymentDay? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _updatePaymentSchedulePaymentAmount =
            PaymentScheduleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _updatePaymentSchedulePaymentDay =
            PaymentScheduleAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdatePaymentScheduleMutation.Data(
      updatePaymentSchedulePaymentAmount = _updatePaymentSchedulePaymentAmount,
      updatePaymentSchedulePaymentDay = _updatePaymentSchedulePaymentDay
    )
  }

  /**
   * Writes amount first, then day. Each adapter chain here mirrors its fromJson branch, so
   * changing one side without the other breaks round trips.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePaymentScheduleMutation.Data,
  ) {
    writer.name("updatePaymentSchedulePaymentAmount")
    PaymentScheduleAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.updatePaymentSchedulePaymentAmount)
    writer.name("updatePaymentSchedulePaymentDay")
    PaymentScheduleAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.updatePaymentSchedulePaymentDay)
  }
}
