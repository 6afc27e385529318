/*
 * Maps the Property of GetMetersForPropertyQuery to and from JSON: an optional id, two optional
 * lists of supply points and a required __typename. Each list entry is read or written by
 * ElectricitySupplyPointAdapter or GasSupplyPointAdapter, so their cups and __typename checks
 * apply to every entry.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GetMetersForPropertyQuery.ElectricitySupplyPoint
import app.energy.meters.GetMetersForPropertyQuery.GasSupplyPoint
import app.energy.meters.GetMetersForPropertyQuery.Property

object SupplyPointsAdapter : Adapter<Property> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
      var id: String? = null
      var electricitySupplyPoints: List<ElectricitySupplyPoint?>? = null
      var gasSupplyPoints: List<GasSupplyPoint?>? = null
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Built from the inside out: obj() for each entry's braces, nullable() so a null entry
          // is kept, list() for the array, and the outer nullable() so the whole field may be
          // null. For example, [null,{...}] yields a two-element list whose first item is null.
          1 -> electricitySupplyPoints =
              ((ElectricitySupplyPointAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
          2 -> gasSupplyPoints =
              ((GasSupplyPointAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
          3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required here; id and both lists may be absent and stay null. A missing
      // __typename stops parsing through missingField, which never returns.
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return Property(
        id =  id,
        electricitySupplyPoints =  electricitySupplyPoints,
        gasSupplyPoints =  gasSupplyPoints,
        __typename =  typename
      )
    }

    /**
     * The adapter chains here must match the ones in fromJson, so that JSON written here reads
     * back through the same nesting.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Property) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("electricitySupplyPoints")
      ((ElectricitySupplyPointAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.electricitySupplyPoints)

      writer.name("gasSupplyPoints")
      ((GasSupplyPointAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.gasSupplyPoints)

      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "electricitySupplyPoints",
      "gasSupplyPoints",
      "__typename"
    )
}
