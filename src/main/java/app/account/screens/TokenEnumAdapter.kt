package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.AccountType

/**
 * Serializes AccountType as its rawValue string. fromJson throws NullPointerException when
 * nextString() returns null.
 */
object TokenEnumAdapter : Adapter<AccountType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AccountType = AccountType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AccountType,
    ) {
        writer.value(value.rawValue)
    }
}
