/*
 * Converts one edge of the gas readings connection, an object with a single node key that
 * ReadingAdapter decodes into a Reading.
 */
package app.energy4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.meterreadings.GetGasReadingsForRegisterQuery

object GasMeterReadingNodeAdapter : Adapter<GetGasReadingsForRegisterQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf("node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasReadingsForRegisterQuery.Edge {
    var node: GetGasReadingsForRegisterQuery.Reading? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null or missing node is allowed and leaves node null. The loop breaks on the first
        // result outside RESPONSE_NAMES, and the Edge is built after it.
        0 -> node = ReadingAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetGasReadingsForRegisterQuery.Edge(
      node = node
    )
  }

  /**
   * Writes the node pair without beginObject, so the edge object must already be open on writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasReadingsForRegisterQuery.Edge) {
    writer.name("node")
    ReadingAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.node)
  }
}
