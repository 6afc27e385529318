/*
 * Converts the top-level Data of the gas meter reading mutation to and from JSON. Data holds one
 * optional createGasMeterReading object, whose contents are delegated to ReadingErrorsAdapter2.
 * Reading ends at the first key that selectName does not match, and a key that never appears
 * leaves the field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.CreateGasMeterReading
import mutations.CreateGasMeterReadingMutation.Data

object CreateGasMeterReadingAdapter : Adapter<Data> {
    /**
     * With a single key, a match can only yield index 0, and every other result returns Data.
     */
    private val RESPONSE_KEYS = listOf("createGasMeterReading")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var createGasMeterReading: CreateGasMeterReading? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // The nested payload is parsed by ReadingErrorsAdapter2. If the key appears
                    // again, the later value replaces this one.
                    createGasMeterReading = Adapters.nullable(
                        Adapters.obj(
                            ReadingErrorsAdapter2
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                else -> return Data(createGasMeterReading)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("createGasMeterReading")
        // The key is written even when createGasMeterReading is null.
        Adapters.nullable(
            Adapters.obj(
                ReadingErrorsAdapter2
            )
        ).toJson(writer, customScalarAdapters, value.createGasMeterReading)
    }
}
