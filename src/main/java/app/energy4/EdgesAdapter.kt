/*
 * Reads and writes the agreements connection of GetAgreementsForElectricityMeterQuery, whose only
 * field is a list of edges. Each element of the list is parsed by ElectricityNodeAdapter as an
 * object that may be null, while the list itself is required.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetAgreementsForElectricityMeterQuery.Agreements
import app.meterreadings.GetAgreementsForElectricityMeterQuery.Edge

object EdgesAdapter : Adapter<Agreements> {
   private val RESPONSE_NAMES: List<String> = listOf("edges")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
         Agreements {
      var edges: List<Edge?>? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> edges = ElectricityNodeAdapter.obj().nullable().list().fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // If the edges key never appears, the variable is still null and missingField throws. An
      // empty JSON array still gives an empty list.
      return Agreements(
         edges = edges ?: missingField(reader, "edges")
      )
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Agreements) {
      writer.name("edges")
      ElectricityNodeAdapter.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
   }
}
