/*
 * Converts the top-level data of the gas meter registers query between JSON and its Data model,
 * which has one optional field, gasMeterReadingsByRegister, parsed by RegistersAdapter.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.graphql.GetGasMeterRegistersQuery

object GasMeterReadingsByRegisterAdapter : Adapter<GetGasMeterRegistersQuery.Data> {
    private val RESPONSE_NAMES = listOf("gasMeterReadingsByRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGasMeterRegistersQuery.Data {
        var gasMeterReadingsByRegister: GetGasMeterRegistersQuery.GasMeterReadingsByRegister? = null
        // Each match of the single listed name replaces the value; the loop stops when selectName
        // returns anything but 0, and names it does not know are skipped on the way.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            gasMeterReadingsByRegister = RegistersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        // No field is required here, so an empty object gives Data(null).
        return GetGasMeterRegistersQuery.Data(gasMeterReadingsByRegister)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGasMeterRegistersQuery.Data) {
        writer.name("gasMeterReadingsByRegister")
        RegistersAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gasMeterReadingsByRegister)
    }
}
