/*
 * Converts a heat pump's lifetime performance reading between JSON and
 * OctoHeatPumpLifetimePerformance. fromJson collects the reading time, the seasonal coefficient of
 * performance, and two nested measurement objects parsed by EnergyInputAdapter and
 * HeatOutputAdapter. It then checks that the three required fields were present before building
 * the result. toJson writes all four keys back in a fixed order through the same adapters.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.HeatPumpPerformanceQuery
import app.graphql.api.Adapters
import app.graphql.FieldErrors
import app.graphql.adapters.DateTimeAdapter
import kotlin.time.Instant

public object HeatPumpReadingAdapter :
    Adapter<HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance> {
  private val RESPONSE_NAMES = listOf<String>("readAt", "seasonalCoefficientOfPerformance",
      "energyInput", "heatOutput")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance {
    var readAt: Instant? = null
    var seasonalCoefficientOfPerformance: Double? = null
    var energyInput: HeatPumpPerformanceQuery.EnergyInput? = null
    var heatOutput: HeatPumpPerformanceQuery.HeatOutput? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // readAt uses DateTimeAdapter without a nullable wrapper, unlike the optional performance
        // value below.
        0 ->
        readAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
        1 ->
        seasonalCoefficientOfPerformance = Adapters.NullableDoubleAdapter.fromJson(reader,
            customScalarAdapters)
        // Both nested adapters rewind the reader inside their object, and each is wrapped with
        // obj(..., true) here and in toJson.
        2 ->
        energyInput = Adapters.obj<HeatPumpPerformanceQuery.EnergyInput>(EnergyInputAdapter,
            true).fromJson(reader, customScalarAdapters)
        3 ->
        heatOutput = Adapters.obj<HeatPumpPerformanceQuery.HeatOutput>(HeatOutputAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields are checked in the order readAt, energyInput, heatOutput, so when all three
    // are absent readAt is reported first.
    if (readAt == null) {
      FieldErrors.missingField(reader, "readAt")
    }
    if (energyInput == null) {
      FieldErrors.missingField(reader, "energyInput")
    }
    if (heatOutput == null) {
      FieldErrors.missingField(reader, "heatOutput")
    }
    // seasonalCoefficientOfPerformance has no presence check and may be null in the result.
    return HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance(
      readAt = readAt
      ,seasonalCoefficientOfPerformance = seasonalCoefficientOfPerformance
      ,energyInput = energyInput
      ,heatOutput = heatOutput
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeatPumpPerformanceQuery.OctoHeatPumpLifetimePerformance,
  ) {
    writer.name("readAt")
    DateTimeAdapter.toJson(writer, customScalarAdapters, value.readAt)
    writer.name("seasonalCoefficientOfPerformance")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters,
        value.seasonalCoefficientOfPerformance)
    writer.name("energyInput")
    Adapters.obj(EnergyInputAdapter, true).toJson(writer, customScalarAdapters, value.energyInput)
    writer.name("heatOutput")
    Adapters.obj(HeatOutputAdapter, true).toJson(writer, customScalarAdapters, value.heatOutput)
  }
}
