/*
 * Reads and writes an OnboardingStep.OnSelectChargePointVariant as the fields of a JSON object
 * that is already open, because neither method begins or ends an object. fromJson collects id,
 * selectedOptionId and options in whatever order they arrive. toJson writes them back in a fixed
 * order. Each list entry is handled by ChargePointVariantListItemAdapter.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object AlternateOptionSelectionAdapter : Adapter<OnboardingStep.OnSelectChargePointVariant> {
  /**
   * The position of a name in this list is the number the when branches match on, so the list and
   * the branches must be changed together.
   */
  private val RESPONSE_NAMES = listOf("id", "selectedOptionId", "options")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectChargePointVariant {
    var _id: String? = null
    var _selectedOptionId: String? = null
    var _options: List<OnboardingStep.Option4?>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _selectedOptionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _options =
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChargePointVariantListItemAdapter, true)))).fromJson(reader,
                customScalarAdapters)
        else -> break@loop
      }
    }
    // filterNotNull leaves a null list as null but removes null entries, so [a, null, b] becomes
    // two options and a read-then-write round trip can shorten the list.
    return OnboardingStep.OnSelectChargePointVariant(id = _id, selectedOptionId = _selectedOptionId,
        options = _options?.filterNotNull())
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectChargePointVariant) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("selectedOptionId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedOptionId)
    writer.name("options")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ChargePointVariantListItemAdapter, true)))).toJson(writer, customScalarAdapters, value.options)
  }
}
