/*
 * Encodes AccountPaymentStatusOptions as its rawValue string and decodes incoming strings with
 * safeValueOf.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.AccountPaymentStatusOptions

object IdEnumAdapter : Adapter<AccountPaymentStatusOptions> {
    /**
     * Whatever string arrives is handed on unchanged. A null token fails at the !! with a
     * NullPointerException, so optional fields need a nullable() wrapper.
     */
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
