/*
 * Reads and writes ElectricityMeterReadingsByRegister, whose single registers field is an optional
 * array of Register objects handled by MeterReadingAdapter. There is no missingField check, so an
 * absent registers key gives a null list rather than an error.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetElectricityMeterRegistersQuery.ElectricityMeterReadingsByRegister
import app.energy.graphql.GetElectricityMeterRegistersQuery.Register

internal object RegistersAdapter2 : Adapter<ElectricityMeterReadingsByRegister> {
  private val RESPONSE_NAMES = listOf("registers")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityMeterReadingsByRegister {
    var registers: List<Register?>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // This chain has an outer IntAdapter that EdgesAdapter2's chain lacks. Reader and writer
        // must keep identical chains.
        0 -> registers = ((MeterReadingAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // filterNotNull drops null array elements, so [r1, null, r2] becomes [r1, r2]; a null list
    // stays null because of the safe call.
    return ElectricityMeterReadingsByRegister(registers?.filterNotNull())
  }

  /**
   * Writing uses the same chain, but registers dropped as null on reading are gone, so a round
   * trip can shorten the array.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ElectricityMeterReadingsByRegister) {
    writer.name("registers")
    ((MeterReadingAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.registers)
  }
}
