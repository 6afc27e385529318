/*
 * Reads and writes one LordeRioStatus entry, made of a discountSource string and a nested current
 * discount that DiscountAdapter parses. The fields may arrive in either order. Each is stored by
 * its index in RESPONSE_NAMES, and both are checked after the loop ends.
 */
package app.quabeno.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.brinovel.LordeRioStatusQuery

object LordeRioStatus : Adapter<LordeRioStatusQuery.LordeRioStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LordeRioStatusQuery.LordeRioStatus {
    var discountSource: String? = null
    var current: LordeRioStatusQuery.CurrentDiscount? = null

    while (true) {
      // Index 0 or 1 picks the field to fill, and any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            discountSource = StringAdapter.fromJson(reader, customScalarAdapters)
        1 ->
            current = DiscountAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field that is still null was absent from the response, so missingField throws rather than
    // returning a partial entry.
    return LordeRioStatusQuery.LordeRioStatus(
      discountSource = discountSource ?: missingField(reader, "discountSource"),
      current = current ?: missingField(reader, "current")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LordeRioStatusQuery.LordeRioStatus) {
    writer.name("discountSource")
    StringAdapter.toJson(writer, customScalarAdapters, value.discountSource)

    writer.name("current")
    DiscountAdapter.obj().toJson(writer, customScalarAdapters, value.current)
  }

  private val RESPONSE_NAMES = listOf("discountSource", "current")
}
