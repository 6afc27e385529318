/*
 * Top-level Data adapter for GetWoFNumberOfSpinsQuery. It reads the one fendaDexSpins object and
 * passes it to SpinsByUtilityAdapter, which splits it into electricity and gas spin counts. Unlike
 * the nested fields, this field is required.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetWoFNumberOfSpinsQuery.Data
import app.energy.graphql.GetWoFNumberOfSpinsQuery.FendaDexSpins

internal object FendaDexSpinsAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("fendaDexSpins")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var fendaDexSpins: FendaDexSpins? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() has no nullable() wrapper here, so the value must be a JSON object rather than
        // null.
        0 -> fendaDexSpins = SpinsByUtilityAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // If fendaDexSpins never appears, missingField fails the parse.
    return Data(
      fendaDexSpins = fendaDexSpins ?: missingField(reader, "fendaDexSpins")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("fendaDexSpins")
    SpinsByUtilityAdapter.obj().toJson(writer, customScalarAdapters,
        value.fendaDexSpins)
  }
}
