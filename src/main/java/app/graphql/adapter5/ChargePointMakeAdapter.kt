/*
 * Converts the vehicle-only part of a device, which holds just its make, between JSON and the
 * query model. SmartDeviceAdapter calls fromJson after rewinding the reader to the device object.
 * It calls toJson only when the device carries vehicle data.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableStringAdapter
import app.flex.graphql.GetFentaNiaDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ChargePointMakeAdapter : Adapter<GetFentaNiaDevicesQuery.OnFentaNiaVehicle> {
  private val RESPONSE_NAMES: List<String> = listOf("make")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetFentaNiaDevicesQuery.OnFentaNiaVehicle {
    var make: String? = null
    while (true) {
      // Any result other than 0 ends the loop, so make stays null when the key never appears.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> make = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaDevicesQuery.OnFentaNiaVehicle(
      make = make,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDevicesQuery.OnFentaNiaVehicle
  ) {
    writer.name("make")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.make)
  }
}
