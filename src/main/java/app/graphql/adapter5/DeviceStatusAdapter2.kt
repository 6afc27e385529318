/*
 * Reads and writes a device's status: its current lifecycle value and whether it is suspended.
 * Both values are nullable. SmartDeviceAdapter wraps this adapter in obj without nullable, so the
 * status object itself is required even though its fields are not.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableBooleanAdapter
import app.adapters2.ZoneTypeAdapter
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.graphql.api.Adapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeviceStatusAdapter2 : Adapter<GetFentaNiaDevicesQuery.Status> {
  private val RESPONSE_NAMES: List<String> = listOf("current", "isSuspended")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetFentaNiaDevicesQuery.Status {
    var current: FentaNiaDeviceLifecycleStatus? = null
    var isSuspended: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The lifecycle value is decoded by ZoneTypeAdapter, whose code defines the mapping.
        // nullable turns a JSON null into a null value without calling it.
        0 -> current =
          Adapters.nullable(ZoneTypeAdapter).fromJson(reader, customScalarAdapters)

        1 -> isSuspended = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    return GetFentaNiaDevicesQuery.Status(
      current = current,
      isSuspended = isSuspended
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDevicesQuery.Status
  ) {
    // Both keys are written, including null values.
    writer.name("current")
    Adapters.nullable(ZoneTypeAdapter).toJson(writer, customScalarAdapters, value.current)

    writer.name("isSuspended")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSuspended)
  }
}
