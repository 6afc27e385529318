package app.energy4

import M4.Adapter
import M4.CustomScalarAdapters
import M4.missingField
import M4.obj
import Q4.JsonReader
import Q4.JsonWriter
import app.meterreadings.CreateGasMeterReadingsMutation.Data
import app.meterreadings.CreateGasMeterReadingsMutation.SubmitGasSelfReading

/**
 * Decodes the mutation's Data; submitGasSelfReading is required and is read without nullable().
 */
object SubmitGasSelfReadingAdapter : Adapter<Data> {
   private val RESPONSE_NAMES: List<String> = listOf("submitGasSelfReading")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         Data {
      var submitGasSelfReading: SubmitGasSelfReading? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> submitGasSelfReading = SubmitResultAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If submitGasSelfReading never appears, missingField is called instead of returning Data.
      return Data(
         submitGasSelfReading = submitGasSelfReading ?: missingField(reader, "submitGasSelfReading")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
      writer.name("submitGasSelfReading")
      SubmitResultAdapter.obj().toJson(writer, customScalarAdapters, value.submitGasSelfReading)
   }
}
