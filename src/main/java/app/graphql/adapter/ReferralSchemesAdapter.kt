/*
 * Converts the account object of GetActiveReferralSchemeQuery between JSON and
 * GetActiveReferralSchemeQuery.Account. fromJson gathers the referral schemes, account type,
 * number and __typename in any order, then builds the Account. toJson writes those four keys in a
 * fixed order. Nested schemes go through TransferLimitsAdapter and the account type through
 * TokenEnumAdapter, in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetActiveReferralSchemeQuery
import app.account.screens.TokenEnumAdapter
import app.banking.AccountType

object ReferralSchemesAdapter : Adapter<GetActiveReferralSchemeQuery.Account> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetActiveReferralSchemeQuery.Account {
    var activeReferralSchemes: GetActiveReferralSchemeQuery.ActiveReferralSchemes? = null
    var accountType: AccountType? = null
    var number: String? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> activeReferralSchemes = Adapters.nullable(Adapters.objectAdapterOf(TransferLimitsAdapter,false)).fromJson(reader, customScalarAdapters)
        // accountType becomes an AccountType through TokenEnumAdapter; if the key is absent, it
        // stays null.
        1 -> accountType = Adapters.nullable(TokenEnumAdapter).fromJson(reader, customScalarAdapters)
        2 -> number = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        // __typename is the only key read with the non-null stringAdapter, and the only one
        // checked after the loop.
        3 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without __typename fails here through missingField. Every other field may be
    // missing and stays null.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return GetActiveReferralSchemeQuery.Account(
      activeReferralSchemes = activeReferralSchemes,
      accountType = accountType,
      number = number,
      __typename = typename
    )
  }

  /**
   * Indices 0 to 3 must keep matching the when branches in fromJson.
   */
  private val fieldNames = listOf(
      "activeReferralSchemes",
      "accountType",
      "number",
      "__typename",
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetActiveReferralSchemeQuery.Account) {
    writer.name("activeReferralSchemes")
    Adapters.nullable(Adapters.objectAdapterOf(TransferLimitsAdapter,false)).toJson(writer, customScalarAdapters, value.activeReferralSchemes)
    writer.name("accountType")
    Adapters.nullable(TokenEnumAdapter).toJson(writer, customScalarAdapters, value.accountType)
    writer.name("number")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
