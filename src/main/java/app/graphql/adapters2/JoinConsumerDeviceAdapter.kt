/*
 * Handles the data of the join consumer device mutation. Its one nullable field,
 * joinConsumerDevice, is an object whose contents RequestReferenceAdapter reads and writes.
 */
package app.graphql.adapters2

import account.tariffcodes.JoinConsumerDeviceMutation.Data as JoinConsumerDevice
import account.tariffcodes.JoinConsumerDeviceMutation.JoinConsumerDevice as JoinConsumerDevice1
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Through the import aliases, JoinConsumerDevice here is the mutation's Data type and
 * JoinConsumerDevice1 is the nested result object. Keep the two apart when editing.
 */
object JoinConsumerDeviceAdapter : Adapter<JoinConsumerDevice> {
  private val RESPONSE_FIELDS = listOf("joinConsumerDevice")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinConsumerDevice {
    var joinConsumerDevice: JoinConsumerDevice1? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj() wraps the nested object and nullable() lets a JSON null through as null. An absent
        // key also leaves the field null.
        0 -> joinConsumerDevice = RequestReferenceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return JoinConsumerDevice(
      joinConsumerDevice = joinConsumerDevice
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinConsumerDevice) {
    writer.name("joinConsumerDevice")
    RequestReferenceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.joinConsumerDevice)
  }
}
