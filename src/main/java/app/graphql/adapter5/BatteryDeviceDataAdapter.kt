/*
 * Converts the top-level data of the legacy battery telemetry query between JSON and its Data
 * object. The only field, batteryDevice, is a nullable nested object whose contents are handled by
 * DeviceDetailsAdapter.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.graphql.api.Adapters

object BatteryDeviceDataAdapter : Adapter<GetLegacyBatteryTelemetryQuery.Data> {
  /**
   * The position of each key in this list is the number matched in fromJson's when branches.
   */
  private val RESPONSE_KEYS = listOf("batteryDevice")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetLegacyBatteryTelemetryQuery.Data {
    var _batteryDevice: GetLegacyBatteryTelemetryQuery.BatteryDevice? = null
    // The loop runs until selectName gives back something other than index 0. If the key never
    // appears, batteryDevice stays null.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _batteryDevice = Adapters.nullable(Adapters.obj(DeviceDetailsAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return GetLegacyBatteryTelemetryQuery.Data(
      batteryDevice = _batteryDevice
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLegacyBatteryTelemetryQuery.Data,
  ) {
    writer.name("batteryDevice")
    // The name is written even when batteryDevice is null. The nullable wrapper decides what value
    // follows.
    Adapters.nullable(Adapters.obj(DeviceDetailsAdapter, false)).toJson(writer, customScalarAdapters,
        value.batteryDevice)
  }
}
