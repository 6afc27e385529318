/*
 * Converts the params object of the legacy battery telemetry query, which holds a single optional
 * variantId string, to and from JSON.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetLegacyBatteryTelemetryQuery
import app.graphql.api.Adapters

object VariantIdAdapter : Adapter<GetLegacyBatteryTelemetryQuery.Params> {
  /**
   * variantId sits at index 0, the only index fromJson accepts.
   */
  private val RESPONSE_KEYS = listOf("variantId")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetLegacyBatteryTelemetryQuery.Params {
    var _variantId: String? = null
    // The loop stops at the first selectName result other than 0. If the key is absent, variantId
    // stays null.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> _variantId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetLegacyBatteryTelemetryQuery.Params(
      variantId = _variantId
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetLegacyBatteryTelemetryQuery.Params,
  ) {
    // The name is written even when variantId is null, so the output always carries the key.
    writer.name("variantId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.variantId)
  }
}
