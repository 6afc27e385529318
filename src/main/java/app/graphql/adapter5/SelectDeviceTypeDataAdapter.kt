/*
 * Converts the data returned by the select-device-type mutation to and from JSON. Its single
 * field, selectDeviceTypeForFentaNiaOnboarding, is a nullable payload that is handed to
 * WizardDataAdapter4. That adapter in turn reads the nested wizard object.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.SelectDeviceTypeMutation
import app.graphql.api.Adapters

object SelectDeviceTypeDataAdapter : Adapter<SelectDeviceTypeMutation.SelectDeviceTypeData> {
  /**
   * Index 0 here matches the only when branch in fromJson.
   */
  private val RESPONSE_KEYS = listOf("selectDeviceTypeForFentaNiaOnboarding")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SelectDeviceTypeMutation.SelectDeviceTypeData {
    // This stays null if the key is never selected, so a response without the field still produces
    // SelectDeviceTypeData.
    var _selectDeviceTypeForFentaNiaOnboarding: SelectDeviceTypeMutation.SelectDeviceTypePayload? =
        null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The same nullable object wrapper around WizardDataAdapter4 is used in toJson, so reading
        // and writing agree on the payload's shape.
        0 -> _selectDeviceTypeForFentaNiaOnboarding =
            Adapters.nullable(Adapters.obj(WizardDataAdapter4, false)).fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    return SelectDeviceTypeMutation.SelectDeviceTypeData(
      selectDeviceTypeForFentaNiaOnboarding = _selectDeviceTypeForFentaNiaOnboarding
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SelectDeviceTypeMutation.SelectDeviceTypeData,
  ) {
    // The key is written even when the payload is null. The nullable wrapper handles the null
    // value.
    writer.name("selectDeviceTypeForFentaNiaOnboarding")
    Adapters.nullable(Adapters.obj(WizardDataAdapter4, false)).toJson(writer, customScalarAdapters,
        value.selectDeviceTypeForFentaNiaOnboarding)
  }
}
