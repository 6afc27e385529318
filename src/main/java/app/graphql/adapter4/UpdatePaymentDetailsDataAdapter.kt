package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.UpdatePaymentDetailsMutation.Data
import app.energy.meters.UpdatePaymentDetailsMutation.UpdatePaymentDetails

/**
 * Handles the top-level Data of the payment-details mutation. The result object goes through
 * UpdatePaymentDetailsSuccessAdapter.
 */
object UpdatePaymentDetailsDataAdapter : a_2<Data> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): Data {
      var updatePaymentDetails: UpdatePaymentDetails? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> updatePaymentDetails =
              b_2.b(b_2.d(UpdatePaymentDetailsSuccessAdapter, false, 1, null)).b(reader, customScalarAdapters)
          else -> break
        }
      }
      // No null check here, so an absent updatePaymentDetails gives Data with a null result.
      return Data(
        updatePaymentDetails =  updatePaymentDetails
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: Data) {
      writer.N("updatePaymentDetails")
      b_2.b(b_2.d(UpdatePaymentDetailsSuccessAdapter, false, 1, null)).a(writer, customScalarAdapters, value.updatePaymentDetails)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "updatePaymentDetails"
    )
}
