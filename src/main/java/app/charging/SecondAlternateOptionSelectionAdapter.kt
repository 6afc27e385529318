/*
 * Reads and writes an OnboardingStep.OnSelectDeviceType as the fields of a JSON object that is
 * already open, leaving the beginning and end of the object to the caller. fromJson gathers id,
 * selectedOptionId and options in any order. toJson writes them in a fixed order. Each list entry
 * is delegated to DeviceTypeListItemAdapter.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object SecondAlternateOptionSelectionAdapter : Adapter<OnboardingStep.OnSelectDeviceType> {
  private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectDeviceType {
    var _id: String? = null
    var _selectedOptionId: String? = null
    var _options: List<OnboardingStep.Option?>? = null
    // A result of 0, 1 or 2 fills the matching local, overwriting any earlier value for a repeated
    // name. Anything else ends the loop, and absent fields stay null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _selectedOptionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _options =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DeviceTypeListItemAdapter, true)))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // filterNotNull removes null options, so [a, null] reads as a single option, while a missing
    // or null options field still produces null.
    return OnboardingStep.OnSelectDeviceType(id = _id, selectedOptionId = _selectedOptionId, options =
        _options?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectDeviceType) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("selectedOptionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedOptionId)
    writer.name("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(DeviceTypeListItemAdapter, true)))).toJson(writer, customScalarAdapters, value.options)
  }
}
