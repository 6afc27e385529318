/*
 * Converts the ElectricityMeterPoint of GetMetersForPropertyQuery, which holds a meters list plus
 * id and __typename, to and from JSON. Each meter element is parsed by NodeWithIdAdapter inside
 * obj(true), so each element object is buffered before that adapter reads it. On read, null
 * elements are dropped from the list; on write, the list is written as the value holds it.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.GetMetersForPropertyQuery
import account.tariffcodes.GetMetersForPropertyQuery.ElectricityMeterItem as NodeWithId

object PropertyMetersAdapter: Adapter<GetMetersForPropertyQuery.ElectricityMeterPoint> {
  private val RESPONSE_NAMES = listOf("meters", "id", "__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMetersForPropertyQuery.ElectricityMeterPoint {
    var meters: List<NodeWithId?>? = null
    var id: kotlin.String? = null
    var typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the chain from the inside out: each element may be null, list() reads the JSON
        // array, and the outer nullable() lets the whole array be null.
        0 -> meters = ((NodeWithIdAdapter.obj(true).nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so id and __typename are required, while meters may be missing.
    if (id == null) missingField(reader, "id")
    if (typename == null) missingField(reader, "__typename")
    // filterNotNull turns, for example, [m1, null, m2] into [m1, m2]; a missing or null meters
    // stays null because of the safe call.
    return GetMetersForPropertyQuery.ElectricityMeterPoint(meters?.filterNotNull() ,id ,typename)
  }

  override fun toJson(
	  writer: JsonWriter,
	  customScalarAdapters: CustomScalarAdapters,
	  value: GetMetersForPropertyQuery.ElectricityMeterPoint) {
    writer.name("meters")
    ((NodeWithIdAdapter.obj(true).nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.meters)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
