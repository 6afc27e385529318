package adapters4

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.energy.control.FuelType

public object FuelTypeAdapter : Adapter<FuelType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FuelType {
    // A null string throws at the assertion; everything else is resolved by safeValueOf.
    val string = reader.nextString()!!
    return FuelType.safeValueOf(string)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FuelType,
  ) {
    writer.value(value.rawValue)
  }
}
