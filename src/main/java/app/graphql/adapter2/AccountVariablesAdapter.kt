package app.graphql.adapter2

import app.energy.graphql.PaymentInstructionByLedgerQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * AccountVariables.
 */
object AccountVariablesAdapter {
  /**
   * Writes accountId and then supplyType as non-null strings, into the variables object the caller
   * has already opened.
   */
  fun writeVariables(
      writer: JsonWriter,
      value: PaymentInstructionByLedgerQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
    ) {
    writer.name("accountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
    writer.name("supplyType")
    StringAdapter.toJson(writer, customScalarAdapters, value.supplyType)
  }
}
