/*
 * Reads and writes the result object of the join consumer device mutation, whose only field is a
 * nullable requestReference string. JoinConsumerDeviceAdapter uses it, wrapped in obj(), for the
 * nested object.
 */
package app.graphql.adapters2

import account.tariffcodes.JoinConsumerDeviceMutation.JoinConsumerDevice as JoinConsumerDevice1
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RequestReferenceAdapter : Adapter<JoinConsumerDevice1> {
  private val RESPONSE_FIELDS = listOf("requestReference")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JoinConsumerDevice1 {
    var requestReference: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // NullableStringAdapter accepts a JSON null. A missing key also leaves the value null, so
        // an empty object gives a null reference.
        0 -> requestReference = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return JoinConsumerDevice1(
      requestReference = requestReference
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JoinConsumerDevice1) {
    // The key is written on every call, as JSON null when there is no reference.
    writer.name("requestReference")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.requestReference)
  }
}
