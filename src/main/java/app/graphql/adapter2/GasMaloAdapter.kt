/*
 * Maps one gas malo entry of MetersForPropertyQuery between JSON and
 * MetersForPropertyQuery.GasMalo. It mirrors ElectricityMaloAdapter, but its meter field is a
 * MeterReference read by GasMeterAdapter, which carries only id and number. PropertyDetailsAdapter
 * applies this adapter to each element of the gasMalos list.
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

object GasMaloAdapter : Adapter<MetersForPropertyQuery.GasMalo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.GasMalo {
        var id: String? = null
        var maloNumber: String? = null
        // The gas meter type differs from the electricity Meter type, so the meter adapter here
        // cannot be swapped for ElectricityMeterAdapter.
        var meter: MetersForPropertyQuery.MeterReference? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> maloNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() returns null for a JSON null meter; otherwise obj() opens the nested
                // object for GasMeterAdapter.
                2 -> meter = GasMeterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.GasMalo(
            id = id,
            maloNumber = maloNumber,
            meter = meter
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.GasMalo) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("maloNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.maloNumber)
        writer.name("meter")
        GasMeterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.meter)
    }

    private val RESPONSE_NAMES = listOf("id", "maloNumber", "meter")
}
