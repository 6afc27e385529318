/*
 * Reads and writes the Data root of the billing-history query: one optional account field decoded
 * by AccountBillsAdapter, which in turn hands its bills to ConnectionAdapter2.
 */
package app.graphql.adapter

import app.account.models.GetPreKrakenBillingHistoryQuery.Account
import app.account.models.GetPreKrakenBillingHistoryQuery.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object AccountWrapperAdapter6 : Adapter<Data> {
  private val RESPONSE_KEYS = listOf<String>(
    "account"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var account: Account? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // A JSON null or an absent key both leave account null. No field at this level is
        // required, so this adapter never calls missingField itself.
        0 -> account = AccountBillsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      account = account
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("account")
    AccountBillsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.account)
  }
}
