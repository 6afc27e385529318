package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.AccountPaymentTransactionTypeChoices

/**
 * Serializes AccountPaymentTransactionTypeChoices as its rawValue string. fromJson throws
 * NullPointerException when nextString() returns null.
 */
object KeyEnumAdapter : Adapter<AccountPaymentTransactionTypeChoices> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountPaymentTransactionTypeChoices = AccountPaymentTransactionTypeChoices.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountPaymentTransactionTypeChoices,
    ) {
        writer.value(value.rawValue)
    }
}
