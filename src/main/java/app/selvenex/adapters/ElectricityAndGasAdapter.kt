/*
 * Parses and writes WofSpinsAllowedQuery's top-level data. The data holds an optional electricity
 * object and an optional gas object, each passed to its own spins adapter through obj() and
 * nullable() wrappers. The two entries are independent, so either, both or neither may be null.
 */
package app.selvenex.adapters

import app.graphql.queries.WofSpinsAllowedQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ElectricityAndGasAdapter : Adapter<WofSpinsAllowedQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WofSpinsAllowedQuery.Data {
        var _electricity: WofSpinsAllowedQuery.Electricity? = null
        var _gas: WofSpinsAllowedQuery.Gas? = null
        while(true) {
            // Indexes 0 and 1 follow the order of RESPONSE_NAMES. Any other result from selectName
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _electricity = ElectricitySpinsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _gas = GasSpinsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return WofSpinsAllowedQuery.Data(
            electricity = _electricity,
            gas = _gas
        )
    }

    /**
     * Both names are always written, using JSON null for an absent object. Electricity always
     * comes before gas, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WofSpinsAllowedQuery.Data) {
        writer.name("electricity")
        ElectricitySpinsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.electricity)
        writer.name("gas")
        GasSpinsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gas)
    }

    private val RESPONSE_NAMES = listOf("electricity", "gas")
}
