package app.graphql.adapters3

import app.schema4.ReadingStatisticType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Handles only ReadingStatisticType, converting through its rawValue in both directions.
 */
object ScalarEnumAdapter : Adapter<ReadingStatisticType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingStatisticType {
        // A null from the reader throws NullPointerException at the !! assertion.
        return ReadingStatisticType.safeValueOf(
            rawValue = reader.P()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingStatisticType,
    ) {
        writer.R(value.rawValue)
    }
}
