package app.graphql.adapters3

import app.schema4.ReadingQualityType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Converts ReadingQualityType using its rawValue in both directions.
 */
object ReadingQualityAdapter : Adapter<ReadingQualityType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingQualityType {
        // A null from the reader fails the !! assertion with NullPointerException.
        return ReadingQualityType.safeValueOf(
            rawValue = reader.P()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingQualityType,
    ) {
        writer.R(value.rawValue)
    }
}
