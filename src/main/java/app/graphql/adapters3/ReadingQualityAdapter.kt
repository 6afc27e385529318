/*
 * Serializes ReadingQualityType as its rawValue string and parses a string back with safeValueOf.
 * The electricity and water filter adapters use it for their readingQuality field, wrapped in
 * nullable() so that a present null never reaches this object.
 */
package app.graphql.adapters3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.schema4.ReadingQualityType

object ReadingQualityAdapter : Adapter<ReadingQualityType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReadingQualityType {
        return ReadingQualityType.safeValueOf(
            rawValue = reader.nextString()!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReadingQualityType,
    ) {
        writer.value(value.rawValue)
    }
}
