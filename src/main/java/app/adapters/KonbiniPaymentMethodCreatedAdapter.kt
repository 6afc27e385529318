/*
 * Converts the success variant of the konbini sign-up result between JSON and a model holding one
 * required reference string. KonbiniPaymentResultAdapter calls it after a rewind when __typename
 * matches KonbiniPaymentMethodCreated. On writing, it puts its field inline into the object that
 * adapter has open.
 */
package app.adapters

import app.graphql.operations.SignUpForKonbiniMutation.OnKonbiniPaymentMethodCreated
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object KonbiniPaymentMethodCreatedAdapter : Adapter<OnKonbiniPaymentMethodCreated> {
  private val RESPONSE_KEYS: List<String> = listOf("reference")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnKonbiniPaymentMethodCreated {
    var reference: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the object has no reference, missingField throws rather than returning a model with an
    // empty value.
    return OnKonbiniPaymentMethodCreated(
      reference = reference ?: missingField(reader, "reference")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnKonbiniPaymentMethodCreated) {
    writer.name("reference")
    StringAdapter.toJson(writer, customScalarAdapters, value.reference)

  }

}
