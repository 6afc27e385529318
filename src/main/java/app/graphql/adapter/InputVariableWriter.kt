/*
 * Writes the "input" variable of StorePaymentInstrumentMutation by passing value.input to
 * InstructionInputAdapter through objectAdapterOf. The variables object must already be open.
 */
package app.graphql.adapter

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.StorePaymentInstrumentMutation
import app.account.screens.InstructionInputAdapter

object InputVariableWriter {
  fun writeInput(
    writer: JsonWriter,
    value: StorePaymentInstrumentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    Adapters.objectAdapterOf(InstructionInputAdapter,false).toJson(writer, customScalarAdapters, value.input)
  }
}
