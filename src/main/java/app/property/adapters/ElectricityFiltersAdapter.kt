/*
 * Reads the electricity branch of the utility filters, a single optional readingDirection value,
 * into OnElectricityFiltersOutput. UtilityFiltersAdapter calls it only after rewinding to the
 * start of the object whose __typename matched ElectricityFiltersOutput, so this adapter reads
 * from that same object.
 */
package app.property.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.schema4.ReadingDirectionType
import app.zallaria.GetZallaRiaQuery.OnElectricityFiltersOutput

object ElectricityFiltersAdapter: Adapter<OnElectricityFiltersOutput> {
  private val RESPONSE_NAMES = listOf("readingDirection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnElectricityFiltersOutput {
    var readingDirection: ReadingDirectionType? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> readingDirection = app.graphql.adapters3.ReadingDirectionAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // readingDirection is nullable and no missingField check follows, so an object without it
    // yields OnElectricityFiltersOutput(readingDirection = null).
    return OnElectricityFiltersOutput(
      readingDirection = readingDirection
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnElectricityFiltersOutput
  ) {
      writer.name("readingDirection")
      app.graphql.adapters3.ReadingDirectionAdapter.nullable().toJson(writer, customScalarAdapters, value.readingDirection)
  }
}
