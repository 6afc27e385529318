package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.CommsDeliveryPreference

/**
 * Serializes CommsDeliveryPreference as its rawValue string. A null from nextString() makes
 * fromJson throw NullPointerException.
 */
object CountryEnumAdapter : Adapter<CommsDeliveryPreference> {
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
