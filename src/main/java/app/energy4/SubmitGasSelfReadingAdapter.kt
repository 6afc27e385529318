/*
 * Converts the response Data of CreateGasMeterReadingsMutation, whose one required field
 * submitGasSelfReading holds the result object parsed by SubmitResultAdapter. The result is not
 * optional: no nullable() wrapper is applied, and a missing key makes fromJson throw. Callers
 * therefore receive Data only when the response contains that result.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.meterreadings.CreateGasMeterReadingsMutation.Data
import app.meterreadings.CreateGasMeterReadingsMutation.SubmitGasSelfReading

object SubmitGasSelfReadingAdapter : Adapter<Data> {
   private val RESPONSE_NAMES: List<String> = listOf("submitGasSelfReading")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         Data {
      var submitGasSelfReading: SubmitGasSelfReading? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // obj() opens and closes the nested object around SubmitResultAdapter, which reads
            // only the fields inside it.
            0 -> submitGasSelfReading = SubmitResultAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return Data(
         submitGasSelfReading = submitGasSelfReading ?: missingField(reader, "submitGasSelfReading")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("submitGasSelfReading")
      SubmitResultAdapter.obj().toJson(writer, customScalarAdapters, value.submitGasSelfReading)
   }
}
