/*
 * Converts CurrencyEnumValue to and from a JSON string, decoding through safeValueOf and encoding
 * as rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.CurrencyEnumValue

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
        // Writes a string value, not a name, so it must be called right after the caller's
        // writer.name(...) or inside a list.
        writer.value(value.rawValue)
    }
}
