/*
 * Converts the supplyPoints connection of the meters query: a required edges list whose items go
 * through DeviceNodeAdapter and may each be JSON null.
 */
package adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.agreements.GetMetersForPropertyQuery

object EdgesAdapter : Adapter<GetMetersForPropertyQuery.SupplyPoints> {
  private val RESPONSE_NAMES = listOf("edges")
  /**
   * Collects edges while selectName keeps matching it; any other result ends the loop, leaving
   * edges null if the key never came.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.SupplyPoints {
    var edges: List<GetMetersForPropertyQuery.Edge?>? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> edges = (DeviceNodeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField never returns, so the null case stops here and the list built below is
    // non-null, with any null items still in it.
    if (edges == null) {
      missingField(reader, "edges")
    }

    return GetMetersForPropertyQuery.SupplyPoints(edges)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMetersForPropertyQuery.SupplyPoints) {
    writer.name("edges")
    (DeviceNodeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
  }
}
