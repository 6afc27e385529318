/*
 * Converts the gasMeterReadingsByRegister object between JSON and its model, whose optional
 * registers list holds registers parsed by MeterRegisterAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasMeterRegistersQuery

object RegistersAdapter : Adapter<GetGasMeterRegistersQuery.GasMeterReadingsByRegister> {
    private val RESPONSE_NAMES = listOf("registers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.GasMeterReadingsByRegister {
        var registers: List<GetGasMeterRegistersQuery.Register?>? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // On the JSON side both the list and its entries are nullable, so a null array and
            // null items are both accepted.
            registers = ((MeterRegisterAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        }
        // Null entries are dropped here, so [null, {...}] becomes a one-element list and toJson
        // later writes only the kept registers; a null or absent list stays null.
        return GetGasMeterRegistersQuery.GasMeterReadingsByRegister(registers?.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.GasMeterReadingsByRegister) {
        writer.name("registers")
        ((MeterRegisterAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.registers)
    }
}
