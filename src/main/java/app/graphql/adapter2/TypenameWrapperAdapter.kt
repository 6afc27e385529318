/*
 * Reads a UnitRateInformation1 for GetWelvaRiaForBrisaTecQuery the same way
 * GasTypenameWrapperAdapter does. A first pass collects __typename, then a rewind lets
 * TimeOfUseUnitRateInfoAdapter parse the fragment fields from the same object. When writing,
 * __typename comes first and the fragment adapter appends its fields to that object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery.UnitRateInformation1

internal object TypenameWrapperAdapter : Adapter<UnitRateInformation1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      ): UnitRateInformation1 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, the fragment adapter would start where the first loop stopped and miss
    // any fields that came earlier in the object.
    reader.rewind()
    val onUnitRateInformation = TimeOfUseUnitRateInfoAdapter.fromJson(reader,
        customScalarAdapters)

    return UnitRateInformation1(
      __typename = __typename ?: missingField(reader, "__typename"),
      onUnitRateInformation = onUnitRateInformation
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnitRateInformation1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    TimeOfUseUnitRateInfoAdapter.toJson(writer, customScalarAdapters,
        value.onUnitRateInformation)
  }
}
