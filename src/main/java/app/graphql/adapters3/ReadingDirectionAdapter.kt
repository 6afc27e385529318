package app.graphql.adapters3

import app.schema4.ReadingDirectionType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Converts ReadingDirectionType to and from its raw string value.
 */
object ReadingDirectionAdapter : Adapter<ReadingDirectionType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingDirectionType {
        // A null raw value fails the !! assertion with NullPointerException before any conversion
        // happens.
        return ReadingDirectionType.safeValueOf(
            rawValue = reader.P()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingDirectionType,
    ) {
        writer.R(value.rawValue)
    }
}
