/*
 * Converts FuelType to and from its raw JSON string. DeviceRegistrationAdapter uses it for the
 * optional fuelType field.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.FuelType

public object FuelTypeAdapter : Adapter<FuelType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FuelType {
    // A null read here throws through !! before safeValueOf runs.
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
