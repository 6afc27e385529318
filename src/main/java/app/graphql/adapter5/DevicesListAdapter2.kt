/*
 * Converts the devices query's top-level data, a nullable list of devices, between JSON and the
 * query model. Each list element goes to SmartDeviceAdapter, which also reads the vehicle
 * fragment.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesQuery
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DevicesListAdapter2 : Adapter<GetFentaNiaDevicesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("devices")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetFentaNiaDevicesQuery.Data {
    var devices: List<GetFentaNiaDevicesQuery.Device>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The true flag buffers each element object so that SmartDeviceAdapter can rewind the
        // reader over it. A null list stays null, and an empty list gives an empty list.
        0 -> devices = Adapters.nullable(
          Adapters.list(
            Adapters.obj(
              SmartDeviceAdapter,
              true
            )
          )
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaDevicesQuery.Data(devices = devices)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDevicesQuery.Data
  ) {
    writer.name("devices")
    Adapters.nullable(
      Adapters.list(
        Adapters.obj(
          SmartDeviceAdapter,
          true
        )
      )
    ).toJson(writer, customScalarAdapters, value.devices)
  }
}
