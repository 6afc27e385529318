/*
 * Maps one electricity malo entry of MetersForPropertyQuery between JSON and
 * MetersForPropertyQuery.ElectricityMalo. Its id and maloNumber are plain nullable strings, while
 * the nested meter object is delegated to ElectricityMeterAdapter. PropertyDetailsAdapter applies
 * this adapter to each element of the electricityMalos list.
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ElectricityMaloAdapter : Adapter<MetersForPropertyQuery.ElectricityMalo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.ElectricityMalo {
        // Fields not present in the JSON keep their null start value; for example {"id":"e1"}
        // yields ElectricityMalo(id="e1", maloNumber=null, meter=null).
        var id: String? = null
        var maloNumber: String? = null
        var meter: MetersForPropertyQuery.Meter? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> maloNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for meter becomes null here. An object is read by
                // ElectricityMeterAdapter inside the object that obj() opens.
                2 -> meter = ElectricityMeterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.ElectricityMalo(
            id = id,
            maloNumber = maloNumber,
            meter = meter
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.ElectricityMalo) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("maloNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maloNumber)
        writer.name("meter")
        ElectricityMeterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meter)
    }

    /**
     * Positions in this list must match the case numbers in fromJson.
     */
    private val RESPONSE_NAMES = listOf("id", "maloNumber", "meter")
}
