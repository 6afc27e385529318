/*
 * Converts the ledger object of GetLedgerBalanceHistoryQuery between JSON and
 * GetLedgerBalanceHistoryQuery.Ledger. fromJson gathers name, ledgerType, balance, transactions,
 * number and __typename in any order and requires only __typename before it builds the Ledger.
 * toJson writes the same six keys in a fixed order. The nested transactions object goes through
 * TransactionRepository with the same wrapping in both directions, so reading and writing stay
 * symmetric.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.account.models.GetLedgerBalanceHistoryQuery
import app.graphql.adapter.ConnectionAdapter3 as TransactionRepository

object BankAccountAdapter : Adapter<GetLedgerBalanceHistoryQuery.Ledger> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgerBalanceHistoryQuery.Ledger {
    var name: String? = null
    var ledgerType: String? = null
    // This starts as null and is read with nullableIntAdapter, so a missing balance key stays null
    // here rather than turning into zero.
    var balance: Int? = null
    var transactions: GetLedgerBalanceHistoryQuery.Transactions? = null
    var number: String? = null
    var typename: String? = null

    while (true) {
      // Branch numbers mirror positions in fieldNames; any result outside 0 to 5 ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> ledgerType = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> balance = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        // If the transactions key never appears, this stays null, just as it does when the JSON
        // holds null.
        3 -> transactions = Adapters.nullable(Adapters.objectAdapterOf(TransactionRepository,false)).fromJson(reader, customScalarAdapters)
        4 -> number = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field except __typename may be null or missing. Without __typename, missingField
    // aborts the parse and no Ledger is built.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return GetLedgerBalanceHistoryQuery.Ledger(
      name = name,
      ledgerType = ledgerType,
      balance = balance,
      transactions = transactions,
      number = number,
      __typename = typename
    )
  }

  private val fieldNames = listOf(
      "name", "ledgerType", "balance", "transactions", "number", "__typename"
  )

  /**
   * The caller opens and closes the JSON object; this method contributes only the six key/value
   * pairs.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerBalanceHistoryQuery.Ledger) {
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("ledgerType")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.ledgerType)
    writer.name("balance")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.balance)
    writer.name("transactions")
    Adapters.nullable(Adapters.objectAdapterOf(TransactionRepository,false)).toJson(writer, customScalarAdapters, value.transactions)
    writer.name("number")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
