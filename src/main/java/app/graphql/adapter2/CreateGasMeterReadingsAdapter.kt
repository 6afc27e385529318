/*
 * Reads and writes the data object of CreateGasMeterReadingsMutation. Its single field,
 * createGasMeterReadings, is delegated to ReadingsCreatedAdapter through obj() and nullable(). The
 * result holds null when that field is absent or JSON null.
 */
package app.graphql.adapter2

import app.energy.graphql.CreateGasMeterReadingsMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CreateGasMeterReadingsAdapter : Adapter<CreateGasMeterReadingsMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGasMeterReadingsMutation.Data {
        var createGasMeterReadings: CreateGasMeterReadingsMutation.CreateGasMeterReadings? = null
        while (true) {
            // Case 0 matches the only entry in RESPONSE_NAMES; any other selectName result ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createGasMeterReadings = ReadingsCreatedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CreateGasMeterReadingsMutation.Data(
            createGasMeterReadings = createGasMeterReadings
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReadingsMutation.Data
    ) {
        // The field name is always written, with JSON null when the mutation returned no result.
        writer.name("createGasMeterReadings")
        ReadingsCreatedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createGasMeterReadings)
    }

    private val RESPONSE_NAMES = listOf("createGasMeterReadings")
}
