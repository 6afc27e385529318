/*
 * Maps one smart meter telemetry entry between JSON and SmartMeterTelemetry. An entry holds a
 * reading time plus five decimal figures: consumption, demand, consumption delta, cost delta and
 * cost delta with tax. Every field is optional and nullable, so any field left out stays null. No
 * value is checked or computed from the others. Unlike NotificationReceiptAdapter, readAt goes
 * into the result as the same kotlin.time.Instant without conversion.
 */
package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterTelemetryQuery.SmartMeterTelemetry
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

/** Response adapter for one smart meter telemetry entry. */
object UsageSnapshotAdapter : Adapter<SmartMeterTelemetry> {
  /** Reads the reading time together with its consumption, demand and cost figures. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartMeterTelemetry {
    var readAt: kotlin.time.Instant? = null
    var consumption: Double? = null
    var demand: Double? = null
    var consumptionDelta: Double? = null
    var costDelta: Double? = null
    var costDeltaWithTax: Double? = null

    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Branch numbers 0 to 5 follow the order of RESPONSE_NAMES, while the JSON itself may list
        // the fields in any order.
        0 -> readAt = J4.a_2.nullable().fromJson(reader, customScalarAdapters)
        1 -> consumption = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> demand = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> consumptionDelta = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        4 -> costDelta = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        5 -> costDeltaWithTax = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // costDeltaWithTax is taken as sent, not derived from costDelta. Likewise, consumptionDelta is
    // not derived from consumption.
    return SmartMeterTelemetry(
      readAt = readAt,
      consumption = consumption,
      demand = demand,
      consumptionDelta = consumptionDelta,
      costDelta = costDelta,
      costDeltaWithTax = costDeltaWithTax
    )
  }

  /** Writes the telemetry entry back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartMeterTelemetry) {
    // toJson writes all six names in RESPONSE_NAMES order, with each null written as JSON null. A
    // parsed entry written back therefore has every key, even if some were absent on input.
    writer.name("readAt")
    J4.a_2.nullable().toJson(writer, customScalarAdapters, value.readAt)
    writer.name("consumption")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.consumption)
    writer.name("demand")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.demand)
    writer.name("consumptionDelta")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.consumptionDelta)
    writer.name("costDelta")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.costDelta)
    writer.name("costDeltaWithTax")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.costDeltaWithTax)
  }

  /**
   * Adding a field means appending its name here and a matching branch at the next index in
   * fromJson. It also needs a name and value written in toJson.
   */
  private val RESPONSE_NAMES = listOf("readAt", "consumption", "demand", "consumptionDelta", "costDelta", "costDeltaWithTax")
}
