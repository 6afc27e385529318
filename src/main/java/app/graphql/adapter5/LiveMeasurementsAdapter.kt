/*
 * Reads and writes the readings of GetLegacyBatteryTelemetryQuery: active power, energy and
 * state-of-charge percentage. Each reading is a nested object handled by its own adapter. All
 * three are wrapped in nullable and none is checked with missingField, so a missing field leaves
 * that reading null and does not fail the read. toJson writes all three names whether or not the
 * readings are null.
 */
package app.graphql.adapter5

import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object LiveMeasurementsAdapter : Adapter<GetLegacyBatteryTelemetryQuery.Readings> {
  private val RESPONSE_FIELDS = listOf(
    "activePowerInKw",
    "energyInKwh",
    "socPercentage",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLegacyBatteryTelemetryQuery.Readings {
    var activePowerInKw: GetLegacyBatteryTelemetryQuery.ActivePowerInKw? = null
    var energyInKwh: GetLegacyBatteryTelemetryQuery.EnergyInKwh? = null
    var socPercentage: GetLegacyBatteryTelemetryQuery.SocPercentage? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> activePowerInKw = nullable(obj(MeasurementAdapter2)).fromJson(reader, customScalarAdapters)
        1 -> energyInKwh = nullable(obj(TimedDoubleAdapter)).fromJson(reader, customScalarAdapters)
        // socPercentage goes through TimestampedValueAdapter, which requires both value and
        // timestamp. A socPercentage object that lacks either one fails the read, even though the
        // field itself is optional.
        2 -> socPercentage = nullable(obj(TimestampedValueAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetLegacyBatteryTelemetryQuery.Readings(
      activePowerInKw = activePowerInKw,
      energyInKwh = energyInKwh,
      socPercentage = socPercentage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLegacyBatteryTelemetryQuery.Readings) {
    writer.name("activePowerInKw")
    nullable(obj(MeasurementAdapter2)).toJson(writer, customScalarAdapters, value.activePowerInKw)
    writer.name("energyInKwh")
    nullable(obj(TimedDoubleAdapter)).toJson(writer, customScalarAdapters, value.energyInKwh)
    writer.name("socPercentage")
    nullable(obj(TimestampedValueAdapter)).toJson(writer, customScalarAdapters, value.socPercentage)
  }
}
