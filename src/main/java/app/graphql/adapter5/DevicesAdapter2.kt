/*
 * Reads and writes the root data of the device alerts query, which holds one optional list called
 * devices. Each element of the list is an object handled by AlertsAdapter, and the whole list may
 * be JSON null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DevicesAdapter2 : Adapter<GetFentaNiaDeviceAlertsQuery.Data> {
  private val FIELD_NAMES = listOf("devices")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaDeviceAlertsQuery.Data {
    var devices: List<GetFentaNiaDeviceAlertsQuery.Device>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The wrappers apply from the inside out: obj() adds braces around each AlertsAdapter
        // item, list() reads a JSON array of them, and nullable() accepts null for the whole
        // array. A missing devices key also leaves the list null.
        0 -> devices = AlertsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaDeviceAlertsQuery.Data(
      devices = devices,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaDeviceAlertsQuery.Data,
  ) {
    writer.name("devices")
    AlertsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.devices)
  }
}
