/*
 * Converts the createGasMeterReading payload, which holds an optional list of reading errors,
 * between JSON and CreateGasMeterReading. Each list element is either null or an object parsed by
 * ValidationErrorsAdapter. CreateGasMeterReadingAdapter calls this adapter for the payload object,
 * and this adapter calls ValidationErrorsAdapter for each error entry.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import mutations.CreateGasMeterReadingMutation.CreateGasMeterReading
import mutations.CreateGasMeterReadingMutation.ReadingError

object ReadingErrorsAdapter2 : Adapter<CreateGasMeterReading> {
    /**
     * With a single key, index 0 is the only match, and any other result returns the payload.
     */
    private val RESPONSE_KEYS = listOf("readingErrors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateGasMeterReading {
        var readingErrors: List<ReadingError?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    // readingErrors stays null when the key is absent. When the key is present,
                    // the list itself and each of its entries may be null.
                    readingErrors =
                        Adapters.nullable(
                            Adapters.list(
                                Adapters.nullable(
                                    Adapters.obj(
                                        ValidationErrorsAdapter
                                    )
                                )
                            )
                        ).fromJson(reader, customScalarAdapters)
                }

                else -> return CreateGasMeterReading(readingErrors)
            }
        }
    }

    /**
     * Mirrors fromJson with the same nested adapter chain.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateGasMeterReading
    ) {
        // The key is written even when readingErrors is null.
        writer.name("readingErrors")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        ValidationErrorsAdapter
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.readingErrors)
    }
}
