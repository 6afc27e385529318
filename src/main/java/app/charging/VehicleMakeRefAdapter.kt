/*
 * Converts an OnboardingStep.OnSelectVehicleMakeListItem to and from the id and vehicleMake fields
 * of a JSON object that is already open. The fields are read in any order and written in a fixed
 * order. The nested object is delegated to MakeAdapter, wrapped as nullable to match the nullable
 * vehicleMake property.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object VehicleMakeRefAdapter : Adapter<OnboardingStep.OnSelectVehicleMakeListItem> {
  private val RESPONSE_NAMES = listOf("id", "vehicleMake")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnboardingStep.OnSelectVehicleMakeListItem {
    var _id: String? = null
    var _vehicleMake: OnboardingStep.VehicleMake? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Index 1 reads the nested object through the same wrapped MakeAdapter that toJson uses,
        // so reading and writing handle vehicleMake the same way.
        1 -> _vehicleMake = Adapters.nullable(Adapters.obj(MakeAdapter)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.OnSelectVehicleMakeListItem(id = _id, vehicleMake = _vehicleMake)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectVehicleMakeListItem) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("vehicleMake")
    // vehicleMake is written after id even when it is null, so the key is always present.
    Adapters.nullable(Adapters.obj(MakeAdapter)).toJson(writer, customScalarAdapters, value.vehicleMake)
  }
}
