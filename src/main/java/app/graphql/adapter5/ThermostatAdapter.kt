/*
 * Reads and writes the status details of a FentaNiaHeatPump: mode, current temperatures, target
 * temperature and activity. Each field is optional and goes to a nested adapter, with
 * ValueWithTimestampAdapter handling the mode. The temperatures arrive as a list where both the
 * list and its entries may be null. Null entries are dropped when the result is built, so the
 * stored list is shorter than the JSON array whenever the array held nulls.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.graphql.api.Adapters.list
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ThermostatAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPumpStatus> {
  private val RESPONSE_FIELDS = listOf(
    "mode",
    "currentTemperatures",
    "targetTemperature",
    "activity",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPumpStatus {
    var mode: GetFentaNiaHeatPumpTelemetryQuery.Mode? = null
    var currentTemperatures: List<GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature?>? = null
    var targetTemperature: GetFentaNiaHeatPumpTelemetryQuery.TargetTemperature? = null
    var activity: GetFentaNiaHeatPumpTelemetryQuery.Activity? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> mode = nullable(obj(ValueWithTimestampAdapter)).fromJson(reader, customScalarAdapters)
        // Entries are read as nullable, so a null inside the array does not fail the read.
        1 -> currentTemperatures =
          nullable(list(nullable(obj(ZonedTimedValueAdapter)))).fromJson(reader, customScalarAdapters)

        2 -> targetTemperature = nullable(obj(MeasurementAdapter)).fromJson(reader, customScalarAdapters)
        3 -> activity = nullable(obj(TimedValueAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPumpStatus(
      mode = mode,
      currentTemperatures = currentTemperatures?.filterNotNull(),
      targetTemperature = targetTemperature,
      activity = activity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPumpStatus) {
    writer.name("mode")
    nullable(obj(ValueWithTimestampAdapter)).toJson(writer, customScalarAdapters, value.mode)

    writer.name("currentTemperatures")
    // The write side keeps the nullable entry wrapper, but the list it receives has already lost
    // its nulls. A round trip therefore does not bring them back.
    nullable(list(nullable(obj(ZonedTimedValueAdapter)))).toJson(writer, customScalarAdapters, value.currentTemperatures)

    writer.name("targetTemperature")
    nullable(obj(MeasurementAdapter)).toJson(writer, customScalarAdapters, value.targetTemperature)

    writer.name("activity")
    nullable(obj(TimedValueAdapter)).toJson(writer, customScalarAdapters, value.activity)
  }
}
