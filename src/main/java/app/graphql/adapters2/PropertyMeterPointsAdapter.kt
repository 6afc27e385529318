/*
 * Reads and writes a Property from the meters-for-property query: an optional id, optional lists
 * of electricity and gas meter points, and a required __typename. Meter point objects go to
 * PropertyMetersAdapter and PropertyMetersRefAdapter. Each is wrapped as a nullable object, inside
 * a list, inside a nullable list. Reading collects the fields in any order and builds the Property
 * at the end, and writing emits all four keys in list order.
 */
package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery.ElectricityMeterPoint
import account.tariffcodes.GetMetersForPropertyQuery.GasMeterItem
import account.tariffcodes.GetMetersForPropertyQuery.Property
import account.tariffcodes.GetMetersForPropertyQuery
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

object PropertyMeterPointsAdapter : Adapter<Property> {
  /**
   * The positions in this list are the indexes that the when in fromJson branches on, so the two
   * must change together.
   */
  private val RESPONSE_FIELDS = listOf("id", "electricityMeterPoints", "gasMeterPoints", "__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
    var id: String? = null
    // e and g hold the raw lists, which may still contain null entries, until the Property is
    // built.
    var e: List<ElectricityMeterPoint?>? = null
    var g: List<GetMetersForPropertyQuery.GasMeterPoint?>? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both the list and its items are nullable; null items are dropped when the Property is
        // built.
        1 -> e = PropertyMetersAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // The gas list uses the same wrapping as the electricity list, so a JSON value of [a,
        // null, b] still has three entries at this point.
        2 -> g = PropertyMetersRefAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)

        3 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For [a, null, b], filterNotNull leaves [a, b], and a null list stays null. A missing
    // __typename makes missingField throw, even if every other field was read.
    return Property(
      id = id,
      electricityMeterPoints = e?.filterNotNull(),
      gasMeterPoints = g?.filterNotNull(),
      __typename = typename ?: missingField(reader, "__typename"),
    )
  }

  /**
   * Writing uses the same nullable-item wrappers, so a list filtered on read is written back
   * without the nulls it dropped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("electricityMeterPoints")
    PropertyMetersAdapter.obj().nullable().list()
        .nullable().toJson(writer, customScalarAdapters, value.electricityMeterPoints)

    writer.name("gasMeterPoints")
    PropertyMetersRefAdapter.obj().nullable().list()
      .nullable().toJson(writer, customScalarAdapters, value.gasMeterPoints)

    writer.name("__typename")
    // __typename is written last, matching its place in RESPONSE_FIELDS.
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
