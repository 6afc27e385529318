/*
 * Maps the status field of a FentaNiaHeatPump device to and from OnFentaNiaHeatPump, with
 * HeatPumpStatusAdapter handling the status object itself. Status is required: if the field is
 * absent, the read ends through missingField.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * These are the FentaNiaHeatPump inline fragment fields of a device, read by DeviceAdapter from
 * the rewound device object.
 */
object StatusAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPump> {
  private val RESPONSE_FIELDS = listOf(
    "status",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPump {
    var status: GetFentaNiaHeatPumpTelemetryQuery.Status? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // There is no nullable wrapper here, unlike the optional fields in the other adapters, so
        // a JSON null for status cannot become a null status. obj gets true as its second
        // argument.
        0 -> status = obj(HeatPumpStatusAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPump(
      status = status ?: missingField(reader, "status")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPump) {
    // Writes only the status pair and opens no object. DeviceAdapter calls this while it is
    // already writing the device object.
    writer.name("status")
    obj(HeatPumpStatusAdapter, true).toJson(writer, customScalarAdapters, value.status)
  }
}
