/*
 * Converts the CurrentDiscount object to and from JSON, where its only field is the number
 * "discount". The LordeRioStatus adapter calls it through obj(), which opens and closes the
 * surrounding JSON object around these reads and writes.
 */
package app.quabeno.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.brinovel.LordeRioStatusQuery

object DiscountAdapter : Adapter<LordeRioStatusQuery.CurrentDiscount> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LordeRioStatusQuery.CurrentDiscount {
    var discount: Double? = null

    // The loop repeats while the next name read is "discount", so if the field appears twice, the
    // later value overwrites the earlier one.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      discount = DoubleAdapter.fromJson(reader, customScalarAdapters)
    }

    // A response without "discount" leaves the value null, and missingField throws instead of
    // building the object.
    return LordeRioStatusQuery.CurrentDiscount(
      discount = discount ?: missingField(reader, "discount")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LordeRioStatusQuery.CurrentDiscount) {
    writer.name("discount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.discount)
  }

  private val RESPONSE_NAMES = listOf("discount")
}
