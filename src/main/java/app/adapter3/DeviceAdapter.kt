/*
 * Converts one device entry between JSON and SmartDeviceNetworks.Device. fromJson reads keys in
 * whatever order the reader gives them and passes the two nested meter objects to
 * ImportElectricityMeterAdapter and GasMeterAdapter. It then fails through missingField if a
 * required field never arrived. toJson writes all six keys back in a fixed order. Both methods
 * work inside an object the caller has already begun.
 */
package app.adapter3

import adapters4.StringEnumAdapterI
import app.energy.control.Smets2DeviceType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeviceAdapter : Adapter<SmartDeviceNetworks.Device> {
  /**
   * The position of each name in this list is the number selectName returns, so it must match the
   * when branches below; inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf("deviceId", "model", "type", "importElectricityMeter",
      "gasMeter", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartDeviceNetworks.Device {
    var deviceId: String? = null
    var model: String? = null
    var type: Smets2DeviceType? = null
    var importElectricityMeter: SmartDeviceNetworks.ImportElectricityMeter? = null
    var gasMeter: SmartDeviceNetworks.GasMeter? = null
    var __typename: String? = null
    while (true) {
      // For {"model":"M","deviceId":"d1","__typename":"Device"} the branches run 1, 0, 5, and any
      // other result ends the loop; a repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> deviceId = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> model = StringAdapter.fromJson(reader, customScalarAdapters)

        // type and both meters get no missingField check below, so an absent key leaves them null
        // just as a JSON null does.
        2 -> type = StringEnumAdapterI.nullable().fromJson(reader, customScalarAdapters)

        3 -> importElectricityMeter = ImportElectricityMeterAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        4 -> gasMeter = GasMeterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

        5 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField returns Nothing, so after these checks the required locals smart-cast to
    // String, which lets them fill the constructor's non-null parameters.
    if (deviceId == null) {
      missingField(reader, "deviceId")
    }

    if (model == null) {
      missingField(reader, "model")
    }

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SmartDeviceNetworks.Device(
        deviceId,
        model,
        type,
        importElectricityMeter,
        gasMeter,
        __typename
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SmartDeviceNetworks.Device
  ) {
   writer.name("deviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    writer.name("model")
    StringAdapter.toJson(writer, customScalarAdapters, value.model)
    writer.name("type")
    // The nullable wrapper writes an explicit JSON null for a null value, so the key is emitted
    // either way.
    StringEnumAdapterI.nullable().toJson(writer, customScalarAdapters, value.type)
    writer.name("importElectricityMeter")
    ImportElectricityMeterAdapter.obj().let {
      it.nullable().toJson(writer, customScalarAdapters, value.importElectricityMeter)
    }
    writer.name("gasMeter")
    GasMeterAdapter.obj().let { it.nullable().toJson(writer, customScalarAdapters, value.gasMeter) }
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
