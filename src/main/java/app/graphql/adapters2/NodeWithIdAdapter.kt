/*
 * Builds an ElectricityMeterItem from a meter node. It reads __typename and id first, then rewinds
 * so ElectricityMeterAdapter can parse the same object into the electricityMeter fragment. toJson
 * writes the two keys and then lets ElectricityMeterAdapter add its own keys to the same object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetMetersForPropertyQuery.ElectricityMeterItem
import app.adapter3.ElectricityMeterAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NodeWithIdAdapter : Adapter<ElectricityMeterItem> {
  private val RESPONSE_FIELDS = listOf("__typename", "id")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityMeterItem {
    var typename: String? = null
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start.
    reader.rewind()
    // The rewind above needs a reader that supports rewinding, such as the map-based reader that
    // obj(true) supplies.
    val extMeter = ElectricityMeterAdapter.fromJson(reader, customScalarAdapters)
    // missingField throws when __typename or id was absent, so both are required. This check runs
    // only after the fragment has been parsed.
    return ElectricityMeterItem(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      electricityMeter = extMeter,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityMeterItem) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's keys go into the same open object, after __typename and id.
    return ElectricityMeterAdapter.toJson(writer, customScalarAdapters, value.electricityMeter)
  }
}
