package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.CurrencyEnumValue

/**
 * Serializes CurrencyEnumValue as its rawValue string. fromJson throws NullPointerException when
 * nextString() returns null.
 */
object CurrencyEnumAdapter : Adapter<CurrencyEnumValue> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CurrencyEnumValue = CurrencyEnumValue.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrencyEnumValue,
    ) {
        writer.value(value.rawValue)
    }
}
