/*
 * Converts one register of a gas meter between JSON and the Register model: an optional obisCode
 * string, optional activeFrom and activeTo dates, and optional readings parsed by EdgesAdapter.
 * fromJson loops over the names, routing each index to its field, and returns when no listed name
 * remains. Every field is nullable, so no missing key is reported.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasMeterRegistersQuery

object MeterRegisterAdapter : Adapter<GetGasMeterRegistersQuery.Register> {
    /**
     * Indices 0 to 3 here match the nested checks in fromJson, so this order and those checks must
     * change together.
     */
    private val RESPONSE_NAMES = listOf("obisCode", "activeFrom", "activeTo", "readings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.Register {
        var obisCode: String? = null
        var activeFrom: kotlinx.datetime.LocalDate? = null
        var activeTo: kotlinx.datetime.LocalDate? = null
        var readings: GetGasMeterRegistersQuery.Readings? = null
        while (true) {
            var idx: Int
            if (reader.selectName(RESPONSE_NAMES).also { idx = it } != 0) {
                if (idx != 1) {
                    if (idx != 2) {
                        // Any index outside 0..3, which selectName gives once the object is
                        // exhausted, builds the Register from whatever was seen; absent fields
                        // stay null.
                        if (idx != 3) return GetGasMeterRegistersQuery.Register(obisCode, activeFrom, activeTo, readings)
                        readings = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    } else {
                        // Both dates go through the same adapter wrapped in nullable(), so a JSON
                        // null leaves the field null, just as an absent key does.
                        activeTo = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                    }
                } else {
                    activeFrom = K4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                }
            } else {
                obisCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
        }
    }

    /**
     * Writes all four names in the order of RESPONSE_NAMES; the nullable wrappers write a JSON
     * null for an absent value instead of omitting the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.Register) {
        writer.name("obisCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.obisCode)
        writer.name("activeFrom")
        K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.activeFrom)
        writer.name("activeTo")
        K4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.activeTo)
        writer.name("readings")
        EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.readings)
    }
}
