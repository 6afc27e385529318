/*
 * Serializes a RemoveConsumerDeviceInput into request JSON and cannot read one back. Both fields
 * are written on every call, and the device type is handed to ConsumerDeviceTypeAdapter, which
 * writes a CurrencyCode's raw string.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.RemoveConsumerDeviceInput

object ConsumerDeviceInputAdapter : Adapter<RemoveConsumerDeviceInput> {
  /**
   * Deserializing this input type is not supported, so any call throws IllegalStateException
   * without touching the reader.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): RemoveConsumerDeviceInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveConsumerDeviceInput,
  ) {
    writer.name("consumerDeviceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.consumerDeviceId)
    writer.name("consumerDeviceType")
    ConsumerDeviceTypeAdapter.toJson(writer, customScalarAdapters, value.consumerDeviceType)
  }
}
