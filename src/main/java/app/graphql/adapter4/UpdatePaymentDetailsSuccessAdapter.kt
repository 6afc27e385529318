/*
 * Maps the mutation's updatePaymentDetails object to UpdatePaymentDetails, which holds a single
 * nullable Boolean success. UpdatePaymentDetailsDataAdapter wraps it with obj().nullable().
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.UpdatePaymentDetailsMutation.UpdatePaymentDetails

object UpdatePaymentDetailsSuccessAdapter : Adapter<UpdatePaymentDetails> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePaymentDetails {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // success stays null when the field is absent or JSON null, so a null result is kept
          // apart from false.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePaymentDetails(
        success =  success
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePaymentDetails) {
      // The name is always written, with JSON null for a null success.
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )
}
