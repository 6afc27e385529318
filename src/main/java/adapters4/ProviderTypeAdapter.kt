/*
 * Reads and writes PaymentMode as its raw JSON string, parsing with knownValueOf rather than the
 * safeValueOf used by ConsumerDeviceTypeAdapter.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.PaymentMode

object ProviderTypeAdapter : Adapter<PaymentMode> {
  /**
   * A null token throws at the !! check.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentMode = PaymentMode.knownValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentMode,
  ) {
    writer.value(value.rawValue)
  }
}
