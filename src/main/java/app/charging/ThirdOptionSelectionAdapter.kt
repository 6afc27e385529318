/*
 * Reads and writes an OnboardingStep.OnSelectVehicleMake as the fields of a JSON object that is
 * already open, since neither method begins or ends one. fromJson accepts id, selectedOptionId and
 * options in any order. toJson writes them back in a fixed order. List entries are handled by
 * VehicleMakeListItemAdapter.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object ThirdOptionSelectionAdapter : Adapter<OnboardingStep.OnSelectVehicleMake> {
  /**
   * The when branches below depend on each name's index in this list, so the list and the branches
   * must change together.
   */
  private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectVehicleMake {
    var _id: String? = null
    var _selectedOptionId: String? = null
    var _options: List<OnboardingStep.Option1?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _selectedOptionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _options =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VehicleMakeListItemAdapter, true)))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // Null list entries are removed while a null list stays null, so [a, null, b] becomes two
    // options and a read-then-write round trip can shorten the list.
    return OnboardingStep.OnSelectVehicleMake(id = _id, selectedOptionId = _selectedOptionId,
        options = _options?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectVehicleMake) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("selectedOptionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedOptionId)
    writer.name("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(VehicleMakeListItemAdapter, true)))).toJson(writer, customScalarAdapters, value.options)
  }
}
