/*
 * Maps the account node of the account-properties query: a properties list whose items
 * AddressAdapter2 decodes, an optional number and a required __typename. AccountHolderAdapter2
 * reaches this object through obj().nullable(), so only the fields inside the JSON object are
 * handled here.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetAccountPropertiesQuery.Account
import app.account.models.GetAccountPropertiesQuery.Property
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object AccountPropertiesAdapter : Adapter<Account> {
  /**
   * The positions must match the when branches: 0 is properties, 1 is number and 2 is __typename.
   */
  private val RESPONSE_KEYS = listOf<String>(
    "properties",
    "number",
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var properties: List<Property?>? = null
    var number: String? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // Both the list and each element accept JSON null. The elements are kept as read, so [P,
        // null] reaches Account with its null entry, unlike the filtered ledgers in
        // AccountLedgersAdapter.
        0 -> properties = AddressAdapter2.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when __typename is absent, while properties and number may stay null.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return Account(
      properties = properties,
      number = number,
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Account) {
    writer.name("properties")
    AddressAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.properties)

    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
