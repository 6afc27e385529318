/*
 * Maps PaymentInstructionOwnerType to and from its raw JSON string; OwnerInputAdapter wraps it as
 * nullable and present for the ownerType field.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.PaymentInstructionOwnerType

object OwnerTypeAdapter : Adapter<PaymentInstructionOwnerType> {
  /**
   * A JSON null fails the !! before safeValueOf runs.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentInstructionOwnerType = PaymentInstructionOwnerType.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentInstructionOwnerType,
  ) {
    writer.value(value.rawValue)
  }
}
