/*
 * Reads and writes CommsDeliveryPreference as a bare JSON string, passing incoming text to
 * safeValueOf and sending rawValue out.
 */
package app.account.screens

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.banking.CommsDeliveryPreference

object CountryEnumAdapter : Adapter<CommsDeliveryPreference> {
    /**
     * Expects a non-null string token; if nextString() gives null, the !! throws a
     * NullPointerException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CommsDeliveryPreference = CommsDeliveryPreference.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommsDeliveryPreference,
    ) {
        writer.value(value.rawValue)
    }
}
