/*
 * Converts the gas agreements connection between JSON and
 * GetAgreementsForGasMeterQuery.Agreements, whose only field is a required list of edges, each
 * decoded by GasNodeAdapter.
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
import app.meterreadings.GetAgreementsForGasMeterQuery

object EdgesAdapter2 : Adapter<GetAgreementsForGasMeterQuery.Agreements> {
  private val RESPONSE_NAMES: List<String> = listOf("edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgreementsForGasMeterQuery.Agreements {
    var edges: List<GetAgreementsForGasMeterQuery.Edge?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each array element may be JSON null or an edge object, so null entries are allowed; the
        // list itself must be present.
        0 -> edges = (GasNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop ends without edges having been read, for instance for an object with no edges
    // key, missingField throws and no Agreements is built.
    return GetAgreementsForGasMeterQuery.Agreements(
      // required field; a missing one is reported through M4.f_2.a
      edges = edges ?: missingField(reader, "edges")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAgreementsForGasMeterQuery.Agreements) {
    writer.name("edges")
    (GasNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
