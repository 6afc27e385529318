/*
 * Maps one entry of a property's gasSupplyPoints list in GetMetersForPropertyQuery to
 * GasSupplyPoint and back, matching ElectricitySupplyPointAdapter field for field. id is optional,
 * cups and __typename must be present when reading, and toJson writes id, cups and __typename in
 * that order.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.meters.GetMetersForPropertyQuery.GasSupplyPoint

object GasSupplyPointAdapter : Adapter<GasSupplyPoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasSupplyPoint {
      var id: String? = null
      var cups: String? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> cups = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Checked only after the loop because the names may come in any order. A missing cups or
      // __typename stops parsing in missingField, and since that call never returns, both values
      // are non-null in the constructor.
      if (cups == null) {
        missingField(reader, "cups")
      }
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return GasSupplyPoint(
        id =  id,
        cups =  cups,
        __typename =  typename
      )
    }

    /**
     * SupplyPointsAdapter wraps this adapter with obj(), which opens and closes the JSON object
     * around these pairs.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GasSupplyPoint) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("cups")
      StringAdapter.toJson(writer, customScalarAdapters, value.cups)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "cups",
      "__typename"
    )
}
