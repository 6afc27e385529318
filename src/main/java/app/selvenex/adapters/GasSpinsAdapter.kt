/*
 * Converts the gas object of WofSpinsAllowedQuery, which holds one nullable spinsAllowed count, to
 * and from WofSpinsAllowedQuery.Gas. It mirrors ElectricitySpinsAdapter field for field.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.NullableIntAdapter
import app.graphql.queries.WofSpinsAllowedQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GasSpinsAdapter : Adapter<WofSpinsAllowedQuery.Gas> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WofSpinsAllowedQuery.Gas {
        var _spinsAllowed: Int? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _spinsAllowed = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent key and an explicit JSON null both give spinsAllowed = null, while
        // {"spinsAllowed": 0} keeps 0. A repeated key keeps its last value.
        return WofSpinsAllowedQuery.Gas(
            spinsAllowed = _spinsAllowed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WofSpinsAllowedQuery.Gas) {
        writer.name("spinsAllowed")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.spinsAllowed)
    }

    private val RESPONSE_NAMES = listOf("spinsAllowed")
}
