/*
 * Translates a property of the gas readings query, which holds a list of gas meter points, an
 * optional id and the GraphQL __typename. The meter points list may be null, and so may each of
 * its entries, which MeterListAdapter reads. id is a nullable string. __typename is the only
 * required field: it is read with the non-null StringAdapter, and if it is absent
 * MissingFieldException is raised after the loop.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GasReadingsQuery.GasMeterPoint as MeterList
import account.tariffcodes.GasReadingsQuery.Property
import app.graphql.GraphQl
import app.graphql.MissingFieldException

object GasMeterPointsResponseAdapter : Adapter<Property> {
    /**
     * This order fixes the indices selectName returns: gasMeterPoints is 0, id is 1 and __typename
     * is 2. __typename may come first or last in the JSON, because the loop keeps reading until no
     * known name is left.
     */
    private val RESPONSE_NAMES = listOf("gasMeterPoints", "id", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Property {
        var gasMeterPoints: List<MeterList?>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> gasMeterPoints = GraphQl.Adapters.nullable(GraphQl.Adapters.list(GraphQl.Adapters.nullable(GraphQl.Adapters.obj(MeterListAdapter)))).fromJson(reader, customScalarAdapters)
                1 -> id = GraphQl.Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = GraphQl.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Property(
                gasMeterPoints = gasMeterPoints,
                id = id,
                __typename = typename ?: GraphQl.FieldErrors.missingField(reader, "__typename").let { throw MissingFieldException() }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Property) {
        writer.name("gasMeterPoints")
        GraphQl.Adapters.nullable(GraphQl.Adapters.list(GraphQl.Adapters.nullable(GraphQl.Adapters.obj(MeterListAdapter)))).toJson(writer, customScalarAdapters, value.gasMeterPoints)
        writer.name("id")
        GraphQl.Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("__typename")
        GraphQl.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
