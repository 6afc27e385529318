/*
 * Converts the Property object of GetGasMeterRegistersQuery to and from JSON. It has an optional
 * list of gas meter points, an optional id and a required __typename. Each list element is read
 * and written by MeterConnectionAdapter inside nullable and list wrappers. Keys may arrive in any
 * order; only a missing __typename is reported.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasMeterRegistersQuery.GasMeterPoint as MeterConnection
import account.tariffcodes.GetGasMeterRegistersQuery.Property
import app.graphql.api.Adapters
import app.graphql.runtime.GraphQlApi.FieldErrors

object GasMeterPointsAdapter : Adapter<Property> {
    /**
     * The branch indexes below follow this order: 0 is gasMeterPoints, 1 is id and 2 is
     * __typename.
     */
    private val RESPONSE_KEYS = listOf("gasMeterPoints", "id", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
        var gasMeterPoints: List<MeterConnection?>? = null
        var resultId: String? = null
        var resultTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Both the list and its entries are nullable. For example, a list holding a null
                // and one object gives a two-element list whose first entry is null, and a JSON
                // null gives a null list.
                0 -> gasMeterPoints = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MeterConnectionAdapter))))
                    .fromJson(reader, customScalarAdapters)

                1 -> resultId = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> resultTypename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only __typename is checked; a missing gasMeterPoints or id stays null.
        if (resultTypename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return Property(gasMeterPoints, resultId, resultTypename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property) {
        writer.name("gasMeterPoints")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(MeterConnectionAdapter))))
            .toJson(writer, customScalarAdapters, value.gasMeterPoints)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
