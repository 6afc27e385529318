/*
 * Converts the top-level data of PaymentInstructionByLedgerQuery, its single field
 * paymentInstructionByLedger, by delegating the nested object to BankAccountAdapter. Reading
 * accepts the field being null or absent; writing always emits the key.
 */
package app.graphql.adapter2

import app.energy.graphql.PaymentInstructionByLedgerQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapter for processing output of [PaymentInstructionByLedgerQuery].
 */
object PaymentInstructionByLedgerAdapter : Adapter<PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData> {
  private val RESPONSE_NAMES = listOf("paymentInstructionByLedger")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData {
    var paymentInstructionByLedger: PaymentInstructionByLedgerQuery.PaymentInstructionByLedger? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Required-field checks for id, accountHolder and sortCode happen inside
        // BankAccountAdapter, so a partial payment instruction object fails there, while a null
        // one is accepted here.
        0 -> paymentInstructionByLedger = BankAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData(
      paymentInstructionByLedger = paymentInstructionByLedger
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData) {
    writer.name("paymentInstructionByLedger")
    BankAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentInstructionByLedger)
  }
}
