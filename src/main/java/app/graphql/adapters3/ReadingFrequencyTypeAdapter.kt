package app.graphql.adapters3

import app.schema4.ReadingFrequencyType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Writes the enum's rawValue and reads it back through safeValueOf.
 */
object ReadingFrequencyTypeAdapter : Adapter<ReadingFrequencyType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingFrequencyType {
        // The !! assertion throws NullPointerException when the reader yields null, before
        // safeValueOf sees it.
        return ReadingFrequencyType.safeValueOf(
            rawValue = reader.P()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingFrequencyType,
    ) {
        writer.R(value.rawValue)
    }
}
