/*
 * Converts CurrencyCode values to and from the raw string that represents them in JSON, keeping no
 * state between calls.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.CurrencyCode

object ConsumerDeviceTypeAdapter : Adapter<CurrencyCode> {
  /**
   * Reads the next string token, so a JSON null fails the !! check before safeValueOf is reached.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CurrencyCode = CurrencyCode.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrencyCode,
  ) {
    writer.value(value.rawValue)
  }
}
