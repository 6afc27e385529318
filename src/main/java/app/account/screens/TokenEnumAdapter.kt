/*
 * Maps AccountType to its JSON string: decoding goes through safeValueOf, and encoding writes
 * rawValue.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.AccountType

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
        // Writes only the string value; the caller must already have written the field name.
        writer.value(value.rawValue)
    }
}
