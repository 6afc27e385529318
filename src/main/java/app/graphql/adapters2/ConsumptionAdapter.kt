/*
 * Maps one meter of GetSmartElectricityReadingsQuery, with its id, type name and optional
 * consumption block, to and from JSON. The consumption object is handed to ConnectionAdapter2.
 * SmartStartMetersAdapter uses this adapter for each non-null element of a meter point's meters
 * list.
 */
package app.graphql.adapters2

import app.graphql.MissingFieldException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.nullable
import account.tariffcodes.GetSmartElectricityReadingsQuery

object ConsumptionAdapter : Adapter<GetSmartElectricityReadingsQuery.Meter> {
    private val RESPONSE_FIELDS = listOf("id", "consumption", "__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSmartElectricityReadingsQuery.Meter {
        var id: String? = null
        var consumption: GetSmartElectricityReadingsQuery.Consumption? = null
        var __typename: String? = null

        // selectName gives the position of the next known field in RESPONSE_FIELDS, so 0, 1 and 2
        // route to id, consumption and __typename. Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null consumption leaves the Meter's consumption null rather than failing.
                1 -> consumption = nullable(notNull(ConnectionAdapter2)).fromJson(reader, customScalarAdapters)
                2 -> __typename = stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id and __typename are required. Consumption is not checked, so a meter without
        // readings still parses.
        if (id == null) {
            missingField(reader, "id")
            throw MissingFieldException()
        }
        if (__typename == null) {
            missingField(reader, "__typename")
            throw MissingFieldException()
        }
        return GetSmartElectricityReadingsQuery.Meter(
                id = id, consumption = consumption, __typename = __typename
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSmartElectricityReadingsQuery.Meter) {
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("consumption")
        nullable(notNull(ConnectionAdapter2)).toJson(writer, customScalarAdapters, value.consumption)
        writer.name("__typename")
        stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    }
}
