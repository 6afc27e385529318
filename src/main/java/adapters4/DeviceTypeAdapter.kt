/*
 * Maps JoinConsumerDeviceChoicesEnum to and from its raw string. DeviceRegistrationAdapter writes
 * consumerDeviceType through it.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.JoinConsumerDeviceChoicesEnum

public object DeviceTypeAdapter : Adapter<JoinConsumerDeviceChoicesEnum> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JoinConsumerDeviceChoicesEnum {
    // If the value reads as null, !! throws rather than handing null to safeValueOf.
    val string = reader.nextString()!!
    return JoinConsumerDeviceChoicesEnum.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: JoinConsumerDeviceChoicesEnum,
  ) {
    // Writes rawValue as a bare JSON string with no surrounding object.
    writer.value(value.rawValue)
  }
}
