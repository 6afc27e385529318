/*
 * Maps the account node of the ledger-balance-history query, with number and __typename as strings
 * and a ledgers list whose elements BankAccountAdapter decodes. LedgerAccountAdapter2 reaches it
 * through obj().nullable(). Unlike AccountPropertiesAdapter, it drops null list entries before
 * building Account.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.GetLedgerBalanceHistoryQuery.Account
import app.account.models.GetLedgerBalanceHistoryQuery.Ledger as LedgerAccount
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object AccountLedgersAdapter : Adapter<Account> {
  /**
   * The positions must match the when branches: 0 is number, 1 is ledgers and 2 is __typename.
   */
  private val RESPONSE_KEYS = listOf<String>(
    "number",
    "ledgers",
    "__typename"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var number: String? = null
    var ledgers: List<LedgerAccount?>? = null
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The outer nullable() lets the whole ledgers field be null, and the inner one lets single
        // entries be null.
        1 -> ledgers = BankAccountAdapter.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so __typename is the only field here whose absence stops the parse.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    // A null list stays null, but null entries are removed, so [A, null, B] becomes [A, B], and
    // toJson later writes back only those two.
    return Account(
      number = number,
      ledgers = ledgers?.filterNotNull(),
      __typename = typename
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Account) {
    writer.name("number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

    writer.name("ledgers")
    BankAccountAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.ledgers)

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
