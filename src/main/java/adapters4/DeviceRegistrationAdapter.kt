/*
 * Sends a JoinConsumerDeviceInput as object fields. The two device IDs and the device type are
 * always written. fuelType and installationCode are written only when the caller set them.
 * fromJson always throws because this type is only ever sent.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import app.energy.control.JoinConsumerDeviceInput

public object DeviceRegistrationAdapter : Adapter<JoinConsumerDeviceInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinConsumerDeviceInput {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinConsumerDeviceInput,
  ) {
    // An Absent fuelType leaves the key out entirely, which is not the same as Present(null). The
    // nullable() layer lets a present null be written as JSON null.
    if (value.fuelType is Optional.Present) {
      writer.name("fuelType")
      FuelTypeAdapter.nullable().present().toJson(writer, customScalarAdapters, value.fuelType)
    }

    writer.name("chfDeviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chfDeviceId)

    writer.name("consumerDeviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.consumerDeviceId)

    // The same absent-versus-null rule as fuelType applies here, using the nullable string
    // adapter.
    if (value.installationCode is Optional.Present) {
      writer.name("installationCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.installationCode)
    }

    writer.name("consumerDeviceType")
    // The device type goes out as its raw string through DeviceTypeAdapter.
    DeviceTypeAdapter.toJson(writer, customScalarAdapters, value.consumerDeviceType)
  }
}
