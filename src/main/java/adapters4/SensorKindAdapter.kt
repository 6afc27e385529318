/*
 * Turns PropertiesElectricityMeterMeterType values into their raw JSON strings and parses them
 * back, holding no state, so each call depends only on its arguments.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.PropertiesElectricityMeterMeterType

object SensorKindAdapter : Adapter<PropertiesElectricityMeterMeterType> {
  /**
   * The reader must be positioned on a string, and null input throws at !! rather than reaching
   * knownValueOf.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PropertiesElectricityMeterMeterType = PropertiesElectricityMeterMeterType.knownValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PropertiesElectricityMeterMeterType,
  ) {
    writer.value(value.rawValue)
  }
}
