/*
 * Converts the import electricity meter of a device to and from
 * SmartDeviceNetworks.ImportElectricityMeter. It has the same shape as the gas meter adapter, but
 * the nested meterPoint is decoded by ElectricityMeterPointAdapter into a MeterPoint carrying an
 * mpan. fromJson accepts keys in any order and then requires all four fields. toJson writes id,
 * serialNumber, meterPoint and __typename in that order.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ImportElectricityMeterAdapter : Adapter<SmartDeviceNetworks.ImportElectricityMeter> {
  /**
   * The names and their order match GasMeterAdapter, but index 2 leads to a different meter point
   * type.
   */
  private val RESPONSE_NAMES = listOf("id", "serialNumber", "meterPoint", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartDeviceNetworks.ImportElectricityMeter {
    var id: String? = null
    var serialNumber: String? = null
    var meterPoint: SmartDeviceNetworks.MeterPoint? = null
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)

        // obj() opens and closes the nested object around ElectricityMeterPointAdapter, which
        // reads only the fields inside. There is no nullable() wrapper, matching the non-null
        // meterPoint property.
        2 -> meterPoint = ElectricityMeterPointAdapter.obj().fromJson(reader, customScalarAdapters)

        3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }

    if (serialNumber == null) {
      missingField(reader, "serialNumber")
    }

    // With all four checks passed, every local smart-casts to its non-null type. A null here
    // throws rather than building a meter without a meter point.
    if (meterPoint == null) {
      missingField(reader, "meterPoint")
    }

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SmartDeviceNetworks.ImportElectricityMeter(
        id,
        serialNumber,
        meterPoint,
        __typename
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SmartDeviceNetworks.ImportElectricityMeter
  ) {
   writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("serialNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    writer.name("meterPoint")
    // Writes the nested meter point as a complete object, in the key order mpan, id, __typename.
    ElectricityMeterPointAdapter.obj().toJson(writer, customScalarAdapters, value.meterPoint)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
