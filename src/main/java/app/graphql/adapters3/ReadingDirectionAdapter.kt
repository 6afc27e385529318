/*
 * Converts a reading direction enum to and from its GraphQL string form. toJson writes rawValue,
 * and fromJson hands the next JSON string to safeValueOf.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema4.ReadingDirectionType

object ReadingDirectionAdapter : Adapter<ReadingDirectionType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingDirectionType {
        // A JSON null makes the !! throw; nullable fields reach here only through nullable(),
        // which handles null first.
        return ReadingDirectionType.safeValueOf(
            rawValue = reader.nextString()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingDirectionType,
    ) {
        writer.value(value.rawValue)
    }
}
