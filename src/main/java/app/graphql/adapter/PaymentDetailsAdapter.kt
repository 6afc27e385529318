package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.LongAdapter
import app.account.models.GetPendingPaymentsQuery
import app.account.screens.IdEnumAdapter
import app.account.screens.KeyEnumAdapter
import app.banking.AccountPaymentStatusOptions
import app.banking.AccountPaymentTransactionTypeChoices
import app.graphql.api.Adapters
import app.graphql.DateAdapter

object PaymentDetailsAdapter : Adapter<GetPendingPaymentsQuery.PendingPaymentNode> {
  /**
   * Each position here is the when index below, from 0 for id through 4 for transactionType.
   * Inserting a key shifts every later branch.
   */
  private val responseKeys = listOf("id", "amount", "paymentDate", "status",
      "transactionType")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPendingPaymentsQuery.PendingPaymentNode {
    var _id: String? = null
    var _amount: Long? = null
    var _paymentDate: kotlinx.datetime.LocalDate? = null
    var _status: AccountPaymentStatusOptions? = null
    var _transactionType: AccountPaymentTransactionTypeChoices? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _amount = LongAdapter.fromJson(reader, customScalarAdapters)
        2 -> _paymentDate = DateAdapter.fromJson(reader, customScalarAdapters)
        // status and transactionType are optional. When absent or null they stay null without a
        // missingField call.
        3 -> _status = Adapters.nullable(IdEnumAdapter).fromJson(reader, customScalarAdapters)
        4 -> _transactionType = Adapters.nullable(KeyEnumAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id, amount and paymentDate are required. Each one still null after the loop goes to
    // missingField before the node is built.
    if (_id == null) {
      missingField(reader, "id")
    }
    if (_amount == null) {
      missingField(reader, "amount")
    }
    if (_paymentDate == null) {
      missingField(reader, "paymentDate")
    }

    return GetPendingPaymentsQuery.PendingPaymentNode(
        id = _id,
        amount = _amount,
        paymentDate = _paymentDate,
        status = _status,
        transactionType = _transactionType
    )
  }

  /**
   * Each field uses the same adapter as in fromJson, so a node written here reads back through the
   * same branches.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPendingPaymentsQuery.PendingPaymentNode) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("amount")
    LongAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("paymentDate")
    DateAdapter.toJson(writer, customScalarAdapters, value.paymentDate)
    writer.name("status")
    Adapters.nullable(IdEnumAdapter).toJson(writer, customScalarAdapters, value.status)
    writer.name("transactionType")
    Adapters.nullable(KeyEnumAdapter).toJson(writer, customScalarAdapters, value.transactionType)
  }
}
