/*
 * Top-level Data adapter for GetGasAgreementsForPropertyQuery. It reads the single optional
 * property object, delegates that object's contents to GasMalosAdapter, and writes it back under
 * the same key.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasAgreementsForPropertyQuery.Data
import app.energy.graphql.GetGasAgreementsForPropertyQuery.Property

internal object PropertyFieldAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("property")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var property: Property? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() around obj() lets property be JSON null, and an absent key also keeps it
        // null; both give Data(property = null), so such a response still parses.
        0 -> property = GasMalosAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    return Data(
      property = property
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("property")
    GasMalosAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.property)
  }
}
