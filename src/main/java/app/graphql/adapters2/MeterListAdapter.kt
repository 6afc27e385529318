/*
 * Reads and writes a gas meter point: its required id and __typename, plus an optional list of
 * meters with each element decoded by ConsumptionAdapter2. The list adapter accepts null elements,
 * but fromJson drops them before building the result. As a result, toJson only ever receives the
 * non-null meters that were kept.
 */
package app.graphql.adapters2

import app.graphql.FieldErrors
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GasReadingsQuery

object MeterListAdapter : Adapter<GasReadingsQuery.GasMeterPoint> {
    private val RESPONSE_NAMES = listOf("meters", "id", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GasReadingsQuery.GasMeterPoint {
        var meters: List<GasReadingsQuery.Meter?>? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable wrapper admits a null meters field, and the inner one admits
                // null entries inside the list.
                0 -> meters =
                    Adapters.nullable(
                        Adapters.list(
                            Adapters.nullable(
                                Adapters.obj(ConsumptionAdapter2),
                            ),
                        ),
                    ).fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GasReadingsQuery.GasMeterPoint(
            meters = meters?.filterNotNull(),
            id =
                id ?: FieldErrors.missingField(reader, "id"),
            __typename =
                typename ?: FieldErrors.missingField(reader, "__typename"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GasReadingsQuery.GasMeterPoint,
    ) {
        writer.name("meters")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(ConsumptionAdapter2),
                ),
            ),
        ).toJson(writer, customScalarAdapters, value.meters)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
