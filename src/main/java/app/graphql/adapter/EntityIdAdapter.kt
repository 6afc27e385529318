/*
 * Maps the paymentInstruction object returned by the store-payment-instrument mutation, where id
 * and __typename are both required strings. PaymentInstructionAdapter reaches it through
 * obj().nullable(), so this object handles only the fields inside the JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.StringAdapter
import app.account.models.StorePaymentInstrumentMutation.PaymentInstruction
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

internal object EntityIdAdapter : Adapter<PaymentInstruction> {
  private val RESPONSE_KEYS = listOf<String>(
    "id",
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInstruction {
    var id: String? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is checked before __typename, so a response lacking both reports id. Because missingField
    // throws, PaymentInstruction is only built when both values are set.
    if (id == null) {
      missingField(reader, "id")
    }
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return PaymentInstruction(
      id = id,
      __typename = typename
    )
  }

  /**
   * Only names and values are written here; the caller's obj() supplies the surrounding braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PaymentInstruction) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
