/*
 * Despite its general name, handles only ReadingStatisticType. toJson writes the enum's rawValue,
 * and fromJson passes the next JSON string to safeValueOf, with !! throwing if that token yields
 * null.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema4.ReadingStatisticType

object ScalarEnumAdapter : Adapter<ReadingStatisticType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingStatisticType {
        return ReadingStatisticType.safeValueOf(
            rawValue = reader.nextString()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingStatisticType,
    ) {
        writer.value(value.rawValue)
    }
}
