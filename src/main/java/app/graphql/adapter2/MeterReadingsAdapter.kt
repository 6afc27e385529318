/*
 * Handles the top-level data of GetElectricityMeterRegistersQuery, whose one field
 * electricityMeterReadingsByRegister is read and written through RegistersAdapter2 wrapped by
 * obj() and nullable().
 */
package app.graphql.adapter2

import app.energy.graphql.GetElectricityMeterRegistersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Result data for the query, a MeterReadings.
 */
object MeterReadingsAdapter : Adapter<GetElectricityMeterRegistersQuery.Data> {
  private val RESPONSE_NAMES = listOf("electricityMeterReadingsByRegister")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityMeterRegistersQuery.Data {
    var electricityMeterReadingsByRegister: GetElectricityMeterRegistersQuery.ElectricityMeterReadingsByRegister? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No missingField check follows, so a response without the key still builds Data with a
        // null value instead of failing.
        0 -> electricityMeterReadingsByRegister = RegistersAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetElectricityMeterRegistersQuery.Data(
      electricityMeterReadingsByRegister = electricityMeterReadingsByRegister
    )
  }
  /**
   * The write side mirrors fromJson: one name, then the nullable object, with a JSON null written
   * when the field is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityMeterRegistersQuery.Data) {
    writer.name("electricityMeterReadingsByRegister")
    RegistersAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.electricityMeterReadingsByRegister)
  }
}
