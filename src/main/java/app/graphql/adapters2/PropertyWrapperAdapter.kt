/*
 * Reads and writes the top-level Data of GetGasMeterRegistersQuery, whose only field is an
 * optional property object handed to GasMeterPointsAdapter. A missing property key leaves the
 * field null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasMeterRegistersQuery.Data
import account.tariffcodes.GetGasMeterRegistersQuery.Property

object PropertyWrapperAdapter : Adapter<Data> {
    private val RESPONSE_KEYS = listOf("property")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var property1: Property? = null
        // The loop exits at the first selectName result that is not 0 and returns Data with
        // whatever was read so far.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    property1 = Adapters.nullable(
                        Adapters.obj(
                            GasMeterPointsAdapter
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                else -> return Data(property1)
            }
        }
    }

    /**
     * Uses the same adapter chain as fromJson, so reading and writing agree on the shape of
     * property. The key is written even when property is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("property")
        Adapters.nullable(
            Adapters.obj(
                GasMeterPointsAdapter
            )
        ).toJson(writer, customScalarAdapters, value.property)
    }
}
