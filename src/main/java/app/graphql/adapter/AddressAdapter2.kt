/*
 * Converts one property entry of GetAccountPropertiesQuery between JSON and
 * GetAccountPropertiesQuery.Property. fromJson collects six known keys into local variables in
 * whatever order they arrive, then requires postcode and __typename before it builds the object.
 * toJson writes the same six keys back in a fixed order. Each occupancy period goes to
 * EffectivePeriodAdapter through Adapters.objectAdapterOf in both directions, so the two adapters
 * must agree on the shape of one period.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetAccountPropertiesQuery

object AddressAdapter2 : Adapter<GetAccountPropertiesQuery.Property> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetAccountPropertiesQuery.Property {
    var id: String? = null
    var address: String? = null
    var splitAddress: List<String?>? = null
    var postcode: String? = null
    var occupancyPeriods: List<GetAccountPropertiesQuery.OccupancyPeriod?>? = null
    var typename: String? = null

    // Each selectName result is the key's position in fieldNames, so the branch numbers below must
    // follow that list's order. Any other result ends the loop.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> address = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list is wrapped as nullable, and its string entries are read with the nullable
        // adapter, so both the whole list and single entries may be null.
        2 -> splitAddress =
          Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).fromJson(reader, customScalarAdapters)
        3 -> postcode = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        4 -> occupancyPeriods =
          Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapterOf(EffectivePeriodAdapter,false)))).fromJson(reader, customScalarAdapters)
        5 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Neither postcode nor __typename has a default. missingField stops the parse and names the
    // field, so a JSON object lacking either one never becomes a Property.
    if (postcode == null) {
      missingField(reader, "postcode")
    }

    if (typename == null) {
      missingField(reader, "__typename")
    }

    return GetAccountPropertiesQuery.Property(
      id = id,
      address = address,
      splitAddress = splitAddress,
      postcode = postcode,
      occupancyPeriods = occupancyPeriods,
      __typename = typename
    )
  }

  /**
   * Index 3 must stay "postcode" and index 5 "__typename" to match the branches and checks in
   * fromJson.
   */
  private val fieldNames = listOf(
      "id", "address", "splitAddress", "postcode", "occupancyPeriods", "__typename"
  )

  /**
   * Only name/value pairs are written here; whoever calls toJson opens and closes the enclosing
   * JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPropertiesQuery.Property) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("address")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
    writer.name("splitAddress")
    Adapters.nullable(Adapters.list(Adapters.nullableStringAdapter)).toJson(writer, customScalarAdapters, value.splitAddress)
    writer.name("postcode")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.postcode)
    writer.name("occupancyPeriods")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.objectAdapterOf(EffectivePeriodAdapter,false)))).toJson(writer, customScalarAdapters, value.occupancyPeriods)
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
