/*
 * Reads a heat pump's heat output object in two passes, like EnergyInputAdapter: __typename is
 * found first, then the same object is reread as an energy measurement and both go into one
 * HeatOutput.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.HeatPumpPerformanceQuery
import app.adapter3.EnergyMeasurementAdapter
import app.graphql.api.Adapters
import app.graphql.FieldErrors

public object HeatOutputAdapter : Adapter<HeatPumpPerformanceQuery.HeatOutput> {
  private val RESPONSE_NAMES = listOf<String>("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HeatPumpPerformanceQuery.HeatOutput {
    var typename: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
        typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, EnergyMeasurementAdapter would start where the typename loop stopped
    // rather than at the object's start.
    reader.rewind()
    val energyMeasurement = EnergyMeasurementAdapter.fromJson(reader, customScalarAdapters)
    // Runs only after both passes, so the measurement is parsed even when __typename is missing.
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return HeatPumpPerformanceQuery.HeatOutput(
      __typename = typename,energyMeasurement = energyMeasurement
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HeatPumpPerformanceQuery.HeatOutput,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The measurement's fields are written at the same level as __typename, mirroring how fromJson
    // reads them.
    EnergyMeasurementAdapter.toJson(writer, customScalarAdapters, value.energyMeasurement)
  }
}
