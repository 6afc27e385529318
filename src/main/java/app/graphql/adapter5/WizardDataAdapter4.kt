/*
 * Converts the select-device-type mutation payload to and from JSON. The payload's single optional
 * wizard object is handed to TypenameWithLocationAdapter. SelectDeviceTypeDataAdapter uses this
 * adapter for the payload it reads.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SelectDeviceTypeMutation
import app.graphql.api.Adapters

object WizardDataAdapter4 : Adapter<SelectDeviceTypeMutation.SelectDeviceTypePayload> {
  /**
   * The when branch at index 0 in fromJson relies on wizard being at that position.
   */
  private val RESPONSE_KEYS = listOf("wizard")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SelectDeviceTypeMutation.SelectDeviceTypePayload {
    // wizard stays null when the key never appears, and the payload is still built.
    var _wizard: SelectDeviceTypeMutation.SelectDeviceTypeWizard? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Here the second argument to Adapters.obj is true, while the sibling adapters pass false.
        // toJson uses the same value, so both directions agree.
        0 -> _wizard =
            Adapters.nullable(Adapters.obj(TypenameWithLocationAdapter, true)).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return SelectDeviceTypeMutation.SelectDeviceTypePayload(
      wizard = _wizard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectDeviceTypeMutation.SelectDeviceTypePayload,
  ) {
    writer.name("wizard")
    // The key is written even for a null wizard, and the nullable wrapper handles the null.
    Adapters.nullable(Adapters.obj(TypenameWithLocationAdapter, true)).toJson(writer,
        customScalarAdapters, value.wizard)
  }
}
