/*
 * Reads and writes the Data of UpdatePaymentDetailsMutation, whose only field updatePaymentDetails
 * goes to UpdatePaymentDetailsSuccessAdapter as a nullable object. A missing or null field yields
 * Data with updatePaymentDetails null rather than an error.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.UpdatePaymentDetailsMutation.Data
import app.energy.meters.UpdatePaymentDetailsMutation.UpdatePaymentDetails

object UpdatePaymentDetailsDataAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
      var updatePaymentDetails: UpdatePaymentDetails? = null
      while (true) {
        // Index 0 matches "updatePaymentDetails", the only entry in RESPONSE_NAMES; the else
        // branch ends reading once no further listed field is reported.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePaymentDetails =
              UpdatePaymentDetailsSuccessAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        updatePaymentDetails =  updatePaymentDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
      // obj() writes the braces of the nested object, or nullable() writes JSON null when the
      // result is null.
      writer.name("updatePaymentDetails")
      UpdatePaymentDetailsSuccessAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updatePaymentDetails)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "updatePaymentDetails"
    )
}
