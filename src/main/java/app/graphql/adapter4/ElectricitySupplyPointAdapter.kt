/*
 * Maps one entry of a property's electricitySupplyPoints list in GetMetersForPropertyQuery to
 * ElectricitySupplyPoint and back. id may be null, but cups and __typename are required: reading
 * fails if either is missing, and writing emits all three names in a fixed order.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.meters.GetMetersForPropertyQuery.ElectricitySupplyPoint

object ElectricitySupplyPointAdapter : Adapter<ElectricitySupplyPoint> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricitySupplyPoint {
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
      // The checks run after the loop because fields can arrive in any order. missingField does
      // not return, which is what lets cups and typename be passed below as non-null.
      if (cups == null) {
        missingField(reader, "cups")
      }
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return ElectricitySupplyPoint(
        id =  id,
        cups =  cups,
        __typename =  typename
      )
    }

    /**
     * Writes only name/value pairs; the enclosing braces come from the obj() wrapper that
     * SupplyPointsAdapter puts around this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ElectricitySupplyPoint) {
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
