/*
 * Converts the smart-devices query's top-level data, whose single property key is handed to
 * IdentifiedNodeAdapter2 through obj(..., true) in both directions.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetSmartDevicesForPropertyQuery
import app.graphql.api.Adapters

public object PropertyAdapter2 : Adapter<GetSmartDevicesForPropertyQuery.SmartDevicesData> {
  private val RESPONSE_NAMES = listOf<String>("property")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSmartDevicesForPropertyQuery.SmartDevicesData {
    var property: GetSmartDevicesForPropertyQuery.SmartDevicesProperty? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nullable wrapper means a JSON null property leaves the result's property null rather
        // than reaching IdentifiedNodeAdapter2.
        0 ->
        property =
            Adapters.nullable(Adapters.obj<GetSmartDevicesForPropertyQuery.SmartDevicesProperty>(IdentifiedNodeAdapter2, true)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent property key gives the same result as a JSON null, since no presence check runs.
    return GetSmartDevicesForPropertyQuery.SmartDevicesData(
      property = property
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetSmartDevicesForPropertyQuery.SmartDevicesData,
  ) {
    writer.name("property")
    // Mirrors fromJson with the same true flag, so writing and reading treat the nested object
    // alike.
    Adapters.nullable<GetSmartDevicesForPropertyQuery.SmartDevicesProperty>(Adapters.obj(IdentifiedNodeAdapter2, true)).toJson(writer,
        customScalarAdapters, value.property)
  }
}
