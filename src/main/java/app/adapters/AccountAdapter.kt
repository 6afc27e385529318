/*
 * Converts the response data of the account payment instructions query between JSON and its Kotlin
 * model, handling only the top-level "account" field. Reading passes the nested object to
 * PaymentInstructionsNodeAdapter, wrapped so that a JSON null becomes a null account. Writing
 * emits the same field through the same wrapped adapter.
 */
package app.adapters

import app.graphql.operations.GetAccountPaymentInstructionsQuery.GetAccountPaymentInstructionsAccount
import app.graphql.operations.GetAccountPaymentInstructionsQuery.Data as GetAccountPaymentInstructionsData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountAdapter : Adapter<GetAccountPaymentInstructionsData> {
  private val RESPONSE_KEYS: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountPaymentInstructionsData {
    var account: GetAccountPaymentInstructionsAccount? = null
    while(true) {
      // Index 0 is the position of "account" in RESPONSE_KEYS. Any other result ends the loop, so
      // an absent field leaves account null rather than failing.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> account = PaymentInstructionsNodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetAccountPaymentInstructionsData(
      account = account
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountPaymentInstructionsData) {
    writer.name("account")
    PaymentInstructionsNodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)

  }

}
