package app.directdebit.adapter

import M4.C_2
import M4.c
import Q4.g_2
import app.accountinput.BankAccountInputAdapter
import app.billing.graphql.VerifyBankDetailsMutation

/** Writes the mutation's "input" variable. */
object DirectDebitVariablesAdapter {
    fun writeInput(
        writer: g_2,
        value: VerifyBankDetailsMutation,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        // Only the bank account input is written, so every call emits exactly one "input" key.
        writer.N("input")
        BankAccountInputAdapter.c().a(writer, customScalarAdapters, value.bankAccountInput)
    }
}
