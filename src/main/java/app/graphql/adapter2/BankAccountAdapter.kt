/*
 * Maps the payment instruction object of PaymentInstructionByLedgerQuery to and from JSON, with
 * id, holder, masked identifier and sort code as plain strings. fromJson gathers the four fields
 * into nullable locals as the reader presents them, checks the three required ones, then calls the
 * constructor positionally; toJson writes them back in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter2

import app.energy.graphql.PaymentInstructionByLedgerQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Payment instruction by ledger.
 */
object BankAccountAdapter : Adapter<PaymentInstructionByLedgerQuery.PaymentInstructionByLedger> {
  private val RESPONSE_NAMES = listOf("id", "accountHolder", "maskedAccountIdentifier", "sortCode")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInstructionByLedgerQuery.PaymentInstructionByLedger {
    var id: String? = null
    var accountHolder: String? = null
    var maskedAccountIdentifier: String? = null
    var sortCode: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> accountHolder = StringAdapter.fromJson(reader, customScalarAdapters)
        // maskedAccountIdentifier is the one optional field: it accepts JSON null and is not
        // checked afterwards.
        2 -> maskedAccountIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> sortCode = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Required fields are checked in the order id, accountHolder, sortCode; missingField throws,
    // so only the first absent one is reported.
    if (id == null) {
      missingField(reader, "id")
    }
    if (accountHolder == null) {
      missingField(reader, "accountHolder")
    }
    if (sortCode == null) {
      missingField(reader, "sortCode")
    }
    // Arguments are positional, so they must follow the constructor's parameter order; reordering
    // RESPONSE_NAMES does not change this call.
    return PaymentInstructionByLedgerQuery.PaymentInstructionByLedger(id, accountHolder, maskedAccountIdentifier, sortCode)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentInstructionByLedgerQuery.PaymentInstructionByLedger) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("accountHolder")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountHolder)
    writer.name("maskedAccountIdentifier")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.maskedAccountIdentifier)
    writer.name("sortCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.sortCode)
  }
}
