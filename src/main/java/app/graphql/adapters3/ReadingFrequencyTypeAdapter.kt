/*
 * Maps ReadingFrequencyType to the string form by writing its rawValue, and maps an incoming
 * string back through safeValueOf. The filter input adapters use it through nullable().present().
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema4.ReadingFrequencyType

object ReadingFrequencyTypeAdapter : Adapter<ReadingFrequencyType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingFrequencyType {
        return ReadingFrequencyType.safeValueOf(
            rawValue = reader.nextString()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingFrequencyType,
    ) {
        writer.value(value.rawValue)
    }
}
