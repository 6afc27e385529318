/*
 * Reads and writes the single nullable id field of an OnboardingStep.OnSelectDeviceTypeListItem
 * inside a JSON object that is already open.
 */
package app.charging

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.api.Adapters

object IdAdapter : Adapter<OnboardingStep.OnSelectDeviceTypeListItem> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnboardingStep.OnSelectDeviceTypeListItem {
    var _id: String? = null
    // Only index 0 is handled, so the first selectName result outside RESPONSE_NAMES ends reading.
    // If no id field arrives, the item is built with a null id.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnboardingStep.OnSelectDeviceTypeListItem(id = _id)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnboardingStep.OnSelectDeviceTypeListItem) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
