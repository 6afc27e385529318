/*
 * Reads and writes one gas meter as an id, an optional consumption page decoded by
 * EdgesPageAdapter, and __typename. Fields are matched by name through RESPONSE_NAMES, so their
 * order in the JSON does not matter. toJson always writes all three in list order.
 */
package app.graphql.adapters2

import app.graphql.FieldErrors
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GasReadingsQuery

object ConsumptionAdapter2 : Adapter<GasReadingsQuery.Meter> {
    private val RESPONSE_NAMES = listOf("id", "consumption", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GasReadingsQuery.Meter {
        var id: String? = null
        var consumption: GasReadingsQuery.Consumption? = null
        var typenmae: String? = null

        // Each selectName result indexes RESPONSE_NAMES: 0 is id, 1 is consumption and 2 is
        // __typename. Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    consumption =
                        Adapters.nullable(Adapters.obj(EdgesPageAdapter))
                            .fromJson(reader, customScalarAdapters)
                2 -> typenmae = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and __typename are required, and if either never appeared its name is handed to
        // FieldErrors.missingField. A missing consumption simply stays null, so
        // {"id":"m1","__typename":"T"} gives a Meter with consumption null.
        return GasReadingsQuery.Meter(
            id = id ?: FieldErrors.missingField(reader, "id"),
            consumption = consumption,
            __typename = typenmae ?: FieldErrors.missingField(reader, "__typename"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GasReadingsQuery.Meter,
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("consumption")
        Adapters.nullable(Adapters.obj(EdgesPageAdapter)).toJson(writer, customScalarAdapters, value.consumption)

        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
