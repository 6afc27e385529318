/*
 * Maps the createGasMeterReadings result of CreateGasMeterReadingsMutation, a reading date and a
 * count of created readings, between JSON and its model. The date goes through K4.a_2 wrapped in
 * nullable(), and the count goes through NullableIntAdapter. CreateGasMeterReadingsAdapter reaches
 * this adapter through obj() and nullable().
 */
package app.graphql.adapter2

import app.energy.graphql.CreateGasMeterReadingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

/**
 * Adapter for the CreateGasMeterReadings model
 */
object ReadingsCreatedAdapter : Adapter<CreateGasMeterReadingsMutation.CreateGasMeterReadings> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGasMeterReadingsMutation.CreateGasMeterReadings {
        // readingDate is typed as kotlinx.datetime.LocalDate?, so whatever adapter fills it at
        // case 0 must yield that type.
        var readingDate: kotlinx.datetime.LocalDate? = null
        var numberOfReadingsCreated: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() returns null for a JSON null date without calling K4.a_2.
                0 -> readingDate = K4.a_2.nullable().fromJson(reader, customScalarAdapters)
                1 -> numberOfReadingsCreated = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateGasMeterReadingsMutation.CreateGasMeterReadings(
            readingDate = readingDate,
            numberOfReadingsCreated = numberOfReadingsCreated
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReadingsMutation.CreateGasMeterReadings
    ) {
        writer.name("readingDate")
        K4.a_2.nullable().toJson(writer, customScalarAdapters, value.readingDate)
        
        writer.name("numberOfReadingsCreated")
        // NullableIntAdapter writes JSON null when no count is present.
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfReadingsCreated)
    }

    private val RESPONSE_NAMES = listOf("readingDate", "numberOfReadingsCreated")
}
