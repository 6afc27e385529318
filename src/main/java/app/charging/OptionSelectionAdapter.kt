/*
 * Reads and writes an OnboardingStep.OnSelectChargePointMake as the fields of a JSON object that
 * is already open, without beginning or ending one itself. fromJson collects id, selectedOptionId
 * and options in any order before constructing the value. toJson emits the three names in a fixed
 * order, and list entries go through ChargePointMakeListItemAdapter.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object OptionSelectionAdapter : Adapter<OnboardingStep.OnSelectChargePointMake> {
  /**
   * Each name's index here is what the when branches switch on, so reordering this list means
   * renumbering those branches.
   */
  private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectChargePointMake {
    var _id: String? = null
    var _selectedOptionId: String? = null
    var _options: List<OnboardingStep.Option3?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _selectedOptionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _options =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChargePointMakeListItemAdapter, true)))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // Null entries are dropped but a null list is kept as null: an input of three options with one
    // null yields two, so toJson never writes back the dropped entry.
    return OnboardingStep.OnSelectChargePointMake(id = _id, selectedOptionId = _selectedOptionId,
        options = _options?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectChargePointMake) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("selectedOptionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedOptionId)
    writer.name("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChargePointMakeListItemAdapter, true)))).toJson(writer, customScalarAdapters, value.options)
  }
}
