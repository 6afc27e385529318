/*
 * Reads and writes one entry of the account list in GetAccountListQuery, which holds a nullable
 * account number and a required __typename. fromJson collects whichever listed keys appear, in any
 * order, and checks __typename before building the model. toJson emits the two pairs in a fixed
 * order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetAccountListQuery
import app.graphql.api.Adapters

object AccountSummaryAdapter2 : Adapter<GetAccountListQuery.Account> {
  private val responseKeys = listOf("number", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAccountListQuery.Account {
    var _number: String? = null
    var _typename: String? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _number = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is the only required key: if it never appeared, Apollo's missingField throws and
    // no Account is built. A missing "number" is allowed and stays null.
    if (_typename == null) {
      missingField(reader, "__typename")
    }

    return GetAccountListQuery.Account(
        number = _number,
        __typename = _typename
    )
  }

  /**
   * Writes pairs only; the enclosing object comes from the Adapters.obj wrapper that
   * AccountsFieldAdapter puts around this adapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAccountListQuery.Account) {
    writer.name("number")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
