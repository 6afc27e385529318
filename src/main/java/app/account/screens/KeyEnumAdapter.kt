/*
 * Translates between AccountPaymentTransactionTypeChoices and its GraphQL JSON string, using
 * safeValueOf on the way in and rawValue on the way out.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.AccountPaymentTransactionTypeChoices

object KeyEnumAdapter : Adapter<AccountPaymentTransactionTypeChoices> {
    /**
     * Accepts non-null tokens only: a null result from nextString() throws at the !!, so a
     * nullable field needs nullable() around this adapter.
     */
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
