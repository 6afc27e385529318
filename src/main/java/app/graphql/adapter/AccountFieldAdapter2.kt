/*
 * Converts the data payload of GetAccountBillingDetailsQuery between JSON and its Kotlin model. It
 * reads or writes a single "account" field, and BillingDetailsAdapter handles the nested object.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetAccountBillingDetailsQuery
import app.graphql.api.Adapters

object AccountFieldAdapter2 : Adapter<GetAccountBillingDetailsQuery.Data> {
  /**
   * The position of each key here is the number the when branches in fromJson match on, so index 0
   * means "account".
   */
  private val responseKeys = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountBillingDetailsQuery.Data {
    var _account: GetAccountBillingDetailsQuery.Account? = null

    // selectName returns the index of a listed key, and any other result ends the loop; if a key
    // repeats, the last value read wins.
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _account = Adapters.nullable(Adapters.obj(BillingDetailsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is enforced, so a response without "account" still yields Data with account null.
    return GetAccountBillingDetailsQuery.Data(
        account = _account
    )
  }

  /**
   * Writes the name/value pair only; no beginObject or endObject call is made here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountBillingDetailsQuery.Data) {
    writer.name("account")
    Adapters.nullable(Adapters.obj(BillingDetailsAdapter)).toJson(writer, customScalarAdapters, value.account)
  }
}
