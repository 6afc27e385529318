/*
 * Reads a UnitRateInformation for GetWelvaRiaForBrisaTecQuery in two passes over the same JSON
 * object. The first pass collects __typename, and the second starts again from the beginning so
 * UnitRateInformationAdapter can parse the onUnitRateInformation fields. Writing mirrors this: it
 * emits __typename, then the fragment adapter adds its fields into the same object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.UnitRateInformation

internal object GasTypenameWrapperAdapter : Adapter<UnitRateInformation> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      ): UnitRateInformation {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind moves the reader back to the start of this object, so UnitRateInformationAdapter
    // reads every field again and not just the ones after the point where the first loop stopped.
    reader.rewind()
    val onUnitRateInformation1 = UnitRateInformationAdapter.fromJson(reader, customScalarAdapters)

    return UnitRateInformation(
      __typename = __typename ?: missingField(reader, "__typename"),
      onUnitRateInformation = onUnitRateInformation1
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnitRateInformation,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    UnitRateInformationAdapter.toJson(writer, customScalarAdapters,
        value.onUnitRateInformation)
  }
}
