/*
 * Converts the account object of the gas readings query: an optional list of properties read by
 * GasMeterPointsResponseAdapter, an optional account number and a required __typename. fromJson
 * gathers the three keys in any order, drops null entries from the properties list, and throws
 * through missingField only when __typename is absent. toJson writes properties, number and
 * __typename in that order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GasReadingsQuery
import app.graphql.api.Adapters

object PropertiesAdapter : Adapter<GasReadingsQuery.Account> {
    private val RESPONSE_NAMES: List<String> = listOf("properties", "number", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasReadingsQuery.Account {
        var _properties: List<GasReadingsQuery.Property?>? = null
        var _number: String? = null
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There are two nullable layers. The outer one lets the whole properties value be
                // null; the inner one lets single entries be null until they are filtered out
                // below.
                0    -> _properties = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GasMeterPointsResponseAdapter)))).fromJson(reader, customScalarAdapters)
                1    -> _number = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2    -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                -1   -> break
                else -> break
            }
        }

        // The ?. keeps a null list null instead of making it empty: properties null stays null,
        // [p1, null] becomes [p1], and [null] becomes an empty list.
        return GasReadingsQuery.Account(properties = _properties?.filterNotNull(), number = _number, __typename = __typename ?: missingField(reader, "__typename"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasReadingsQuery.Account) {
        writer.name("properties")
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(GasMeterPointsResponseAdapter)))).toJson(writer, customScalarAdapters, value.properties)

        writer.name("number")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)

        // __typename is written last here, although fromJson accepts it at any position.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
