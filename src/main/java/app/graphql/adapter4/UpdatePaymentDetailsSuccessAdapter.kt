package app.graphql.adapter4

import M4.C_2
import M4.a_2
import M4.b_2
import app.energy.meters.UpdatePaymentDetailsMutation.UpdatePaymentDetails

/**
 * Reads only success. It stays null when the field is absent, so callers can see null rather than
 * false.
 */
object UpdatePaymentDetailsSuccessAdapter : a_2<UpdatePaymentDetails> {
    override fun b(reader: Q4.f_2, customScalarAdapters: C_2): UpdatePaymentDetails {
      var success: Boolean? = null
      while (true) {
        when (reader.c3(RESPONSE_NAMES)) {
          0 -> success = b_2.l.b(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePaymentDetails(
        success =  success
      )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: C_2, `value`: UpdatePaymentDetails) {
      writer.N("success")
      b_2.l.a(writer, customScalarAdapters, value.success)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )
}
