/*
 * Reads and writes the result of a gas self-reading submission, which is a single required
 * submitted flag. fromJson is reached through the obj() wrapper in SubmitGasSelfReadingAdapter, so
 * the reader is already inside the result object.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.meterreadings.CreateGasMeterReadingsMutation.SubmitGasSelfReading

object SubmitResultAdapter : Adapter<SubmitGasSelfReading> {
   private val RESPONSE_NAMES: List<String> = listOf("submitted")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         SubmitGasSelfReading {
      var submitted: Boolean? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // BooleanAdapter is the non-null variant, so submitted stays null only when the key
            // never appears.
            0 -> submitted = BooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // An empty object, {}, reaches this point with submitted still null, and missingField
      // throws.
      return SubmitGasSelfReading(
         submitted = submitted ?: missingField(reader, "submitted")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitGasSelfReading) {
      writer.name("submitted")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.submitted)
   }
}
