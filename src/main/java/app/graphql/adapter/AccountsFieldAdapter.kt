/*
 * Maps the viewer object of GetAccountListQuery to and from JSON. Its one field, "accounts", is a
 * nullable list whose elements may each be null and are otherwise parsed by
 * AccountSummaryAdapter2. ViewerFieldAdapter calls this adapter one level up.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetAccountListQuery
import app.graphql.api.Adapters

object AccountsFieldAdapter : Adapter<GetAccountListQuery.Viewer> {
  private val responseKeys = listOf("accounts")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountListQuery.Viewer {
    var _accounts: List<GetAccountListQuery.Account?>? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        // The wrappers nest from the outside in: the list itself may be null, and each element may
        // be null or an object. For example, [null, {...}] gives two entries, the first of them
        // null.
        0 -> _accounts = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AccountSummaryAdapter2)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetAccountListQuery.Viewer(
        accounts = _accounts
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountListQuery.Viewer) {
    writer.name("accounts")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AccountSummaryAdapter2)))).toJson(writer, customScalarAdapters, value.accounts)
  }
}
