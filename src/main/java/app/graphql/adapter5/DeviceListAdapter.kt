/*
 * Reads and writes the Data of GetFentaNiaChargeHistoryQuery, whose only field is the devices
 * list, and hands each element to FentaNiaDeviceAdapter. If the devices field is absent,
 * data.devices is left null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import app.graphql.api.Adapters.list
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DeviceListAdapter : Adapter<GetFentaNiaChargeHistoryQuery.Data> {
  private val RESPONSE_FIELDS = listOf(
    "devices",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.Data {
    var devices: List<GetFentaNiaChargeHistoryQuery.Device>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // Unlike DevicesDataAdapter, the elements are not wrapped in nullable and no filterNotNull
        // follows, which matches a list type with non-null elements.
        0 -> devices = nullable(list(obj(FentaNiaDeviceAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaChargeHistoryQuery.Data(
      devices = devices
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.Data) {
    writer.name("devices")
    nullable(list(obj(FentaNiaDeviceAdapter, true))).toJson(writer, customScalarAdapters, value.devices)
  }
}
