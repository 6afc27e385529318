package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.AccountPaymentStatusOptions

/**
 * Serializes AccountPaymentStatusOptions as its rawValue string. A null from nextString() makes
 * fromJson throw NullPointerException.
 */
object IdEnumAdapter : Adapter<AccountPaymentStatusOptions> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountPaymentStatusOptions = AccountPaymentStatusOptions.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountPaymentStatusOptions,
    ) {
        writer.value(value.rawValue)
    }
}
