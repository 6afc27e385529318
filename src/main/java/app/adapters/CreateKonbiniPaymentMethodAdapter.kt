/*
 * Converts the top-level data of the konbini sign-up mutation, whose only field,
 * createKonbiniPaymentMethod, is required. The field's object goes to KonbiniPaymentResultAdapter,
 * which uses __typename to decide which result variant to fill.
 */
package app.adapters

import app.graphql.operations.SignUpForKonbiniMutation.CreateKonbiniPaymentMethod
import app.graphql.operations.SignUpForKonbiniMutation.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CreateKonbiniPaymentMethodAdapter : Adapter<Data> {
  private val RESPONSE_KEYS: List<String> = listOf("createKonbiniPaymentMethod")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var createKonbiniPaymentMethod: CreateKonbiniPaymentMethod? = null
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // obj(true) buffers the whole object before reading, which lets
        // KonbiniPaymentResultAdapter rewind it and read it again for each matching fragment; an
        // unbuffered reader could not be rewound.
        0 -> createKonbiniPaymentMethod = KonbiniPaymentResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      createKonbiniPaymentMethod = createKonbiniPaymentMethod ?: missingField(reader, "createKonbiniPaymentMethod")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("createKonbiniPaymentMethod")
    KonbiniPaymentResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.createKonbiniPaymentMethod)

  }

}
