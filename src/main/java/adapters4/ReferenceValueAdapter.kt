/*
 * Carries EnergyUnit as a raw JSON string in both directions, reading through safeValueOf and
 * writing rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.EnergyUnit

public object ReferenceValueAdapter : Adapter<EnergyUnit> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EnergyUnit {
    // The !! throws if the reader yields null.
    val string = reader.nextString()!!
    return EnergyUnit.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EnergyUnit,
  ) {
    writer.value(value.rawValue)
  }
}
