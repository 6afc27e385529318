/*
 * Maps the status object of a charge point device to and from Status, which holds one optional
 * field, current, converted by ZoneTypeAdapter. DeviceAdapter2 reaches it through obj(), which
 * supplies the braces around the object.
 */
package app.graphql.adapter5

import app.adapters2.ZoneTypeAdapter
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.flex.graphql.GetFentaNiaChargePointDevicesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

/**
 * Decodes the status object of a charge point device. Its current value is a
 * FentaNiaDeviceLifecycleStatus read through ZoneTypeAdapter.
 */
object CurrentAdapter : Adapter<GetFentaNiaChargePointDevicesQuery.Status> {
  private val FIELD_NAMES = listOf("current")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFentaNiaChargePointDevicesQuery.Status {
    var current: FentaNiaDeviceLifecycleStatus? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null before ZoneTypeAdapter sees it, and a
        // missing current key also leaves the value null.
        0 -> current = ZoneTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetFentaNiaChargePointDevicesQuery.Status(
      current = current,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetFentaNiaChargePointDevicesQuery.Status,
  ) {
    // The key is written every time, with JSON null when current is null.
    writer.name("current")
    ZoneTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.current)
  }
}
