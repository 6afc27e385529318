/*
 * Converts one transaction node of the ledger balance history between JSON and
 * GetLedgerBalanceHistoryQuery.Node. fromJson reads the shared scalar fields in one pass, then
 * rewinds the same reader so fragment adapters can read the object again: ConsumptionAdapter2 only
 * when __typename is Charge, and TransactionTypeAmountAdapter for every node. toJson writes the
 * scalars, then lets both fragment adapters append their keys into the same object, so the node's
 * JSON stays flat. The rewinds need a reader that can go back to the start of the object;
 * TransactionEdgeAdapter wraps this adapter with the true flag for that.
 */
package app.graphql.adapter

import app.graphql.api.DateAdapter
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.evaluate
import kotlinx.datetime.LocalDate
import app.account.models.GetLedgerBalanceHistoryQuery
import app.action.model.TransactionTypeAmountAdapter

object TransactionAdapter2 : Adapter<GetLedgerBalanceHistoryQuery.Node> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLedgerBalanceHistoryQuery.Node {
    var onCharge: GetLedgerBalanceHistoryQuery.OnCharge? = null
    var typename: String? = null
    var id: String? = null
    var postedDate: LocalDate? = null
    var balanceCarriedForward: Int? = null
    var isHeld: Boolean? = null
    var title: String? = null

    while (true) {
      // Only the six shared keys are matched here; consumption is read later by
      // ConsumptionAdapter2, after a rewind.
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> postedDate = Adapters.nullable(DateAdapter).fromJson(reader, customScalarAdapters)
        3 -> balanceCarriedForward = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> isHeld = Adapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> title = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the sibling adapters, this throws IllegalStateException directly instead of calling
    // missingField. The typename must be known before the type check below can run.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragments read the same buffered object again from its start.
    if (possibleTypes("Charge").evaluate(customScalarAdapters.falseVariables, typename!!, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      // Example: a node with __typename "Charge" gets onCharge filled from its consumption key. A
      // node with any other typename keeps onCharge null, because possibleTypes lists only
      // "Charge".
      onCharge = ConsumptionAdapter2.fromJson(reader, customScalarAdapters)
    }
    // This rewind runs on both paths. After the loop, or after ConsumptionAdapter2, the reader has
    // passed the object's keys, and TransactionTypeAmountAdapter must start again from the first
    // one.
    reader.rewind()

    val transactionTypeAmount = TransactionTypeAmountAdapter.fromJson(reader, customScalarAdapters)

    return GetLedgerBalanceHistoryQuery.Node(
      __typename = typename!!,
      id = id,
      postedDate = postedDate,
      balanceCarriedForward = balanceCarriedForward,
      isHeld = isHeld,
      title = title,
      onCharge = onCharge,
      transactionTypeAmount = transactionTypeAmount
    )
  }

  private val fieldNames = listOf(
    "__typename",
    "id",
    "postedDate",
    "balanceCarriedForward",
    "isHeld",
    "title"
  )

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerBalanceHistoryQuery.Node) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("postedDate")
    Adapters.nullable(DateAdapter).toJson(writer, customScalarAdapters, value.postedDate)
    writer.name("balanceCarriedForward")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.balanceCarriedForward)
    writer.name("isHeld")
    Adapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isHeld)
    writer.name("title")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    // A null onCharge adds no consumption key. Because fromJson builds onCharge from the typename
    // alone, re-reading the output of a Charge node always gives a non-null onCharge.
    if (value.onCharge != null) {
      ConsumptionAdapter2.toJson(writer, customScalarAdapters, value.onCharge)
    }
    // No name is written before these fragment calls, so their keys land in the node's own object
    // alongside the scalars.
    TransactionTypeAmountAdapter.toJson(writer, customScalarAdapters, value.transactionTypeAmount)
  }
}
