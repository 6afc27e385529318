/*
 * Serialises the mutation's input variable by passing the bank account fields to
 * BankAccountInputAdapter, which obj() makes write a nested JSON object.
 */
package app.directdebit.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.accountinput.BankAccountInputAdapter
import app.billing.graphql.VerifyBankDetailsMutation

/** Writes the mutation's "input" variable. */
object DirectDebitVariablesAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: VerifyBankDetailsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writing a name needs an already open JSON object, so callers begin the variables object
        // before calling this.
        writer.name("input")
        BankAccountInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
