/*
 * Converts the electricity object of WofSpinsAllowedQuery, whose only field is a nullable
 * spinsAllowed count, to and from WofSpinsAllowedQuery.Electricity. No missingField check is made,
 * so an absent field is not an error.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.NullableIntAdapter
import app.graphql.queries.WofSpinsAllowedQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ElectricitySpinsAdapter : Adapter<WofSpinsAllowedQuery.Electricity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WofSpinsAllowedQuery.Electricity {
        var _spinsAllowed: Int? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _spinsAllowed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"spinsAllowed": 3} yields spinsAllowed = 3. Both {"spinsAllowed": null}
        // and {} yield null, which toJson then writes back as "spinsAllowed": null.
        return WofSpinsAllowedQuery.Electricity(
            spinsAllowed = _spinsAllowed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WofSpinsAllowedQuery.Electricity) {
        writer.name("spinsAllowed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.spinsAllowed)
    }

    private val RESPONSE_NAMES = listOf("spinsAllowed")
}
