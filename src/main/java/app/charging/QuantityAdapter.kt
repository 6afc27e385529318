/*
 * Reads and writes energyAdded, a quantity made of an optional numeric value and a required unit
 * read with StringValueAdapterG. ChargingSessionAdapter opens the surrounding object through
 * obj().
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.StringValueAdapterG
import app.energy2.EnergyUnit

public object QuantityAdapter : Adapter<ChargeHistoryFragment.EnergyAdded> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChargeHistoryFragment.EnergyAdded {
    var value: Double? = null
    var unit: EnergyUnit? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)

        1 -> unit = StringValueAdapterG.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // value may be null or absent, but unit may not. An object holding only a unit parses with a
    // null value, while a missing unit throws through missingField.
    return ChargeHistoryFragment.EnergyAdded(
      value = value,
      unit = unit ?: missingField(reader, "unit")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChargeHistoryFragment.EnergyAdded,
  ) {
    // Both names are always written, so a null value appears as an explicit JSON null.
    writer.name("value")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)

    writer.name("unit")
    StringValueAdapterG.toJson(writer, customScalarAdapters, value.unit)
  }

  private val RESPONSE_NAMES: List<String> = listOf("value", "unit")
}
