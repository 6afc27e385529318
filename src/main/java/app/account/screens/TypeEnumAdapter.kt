package app.account.screens

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.banking.CollectionMethod

/**
 * Serializes CollectionMethod as its rawValue string. A null from nextString() makes fromJson
 * throw NullPointerException.
 */
object TypeEnumAdapter : Adapter<CollectionMethod> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CollectionMethod = CollectionMethod.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CollectionMethod,
    ) {
        writer.value(value.rawValue)
    }
}
