/*
 * Top-level data adapter for the gas meter agreements query. It reads and writes the single
 * gasSupplyPoint field and hands the nested object to GasAccountAdapter, wrapped by obj() for the
 * braces and by nullable() for a JSON null.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.GasAgreementsForMeterQuery

object GasSupplyPointDataAdapter : Adapter<GasAgreementsForMeterQuery.Data> {
    private val RESPONSE_NAMES = listOf("gasSupplyPoint")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasAgreementsForMeterQuery.Data {
        var gasSupplyPoint: GasAgreementsForMeterQuery.GasSupplyPoint? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This obj() is unbuffered; only the active agreement one level down is buffered
                // for its rewind.
                0 -> gasSupplyPoint = GasAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without gasSupplyPoint leaves the value null, so Data gets a null supply
        // point rather than an error.
        return GasAgreementsForMeterQuery.Data(gasSupplyPoint)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasAgreementsForMeterQuery.Data) {
        writer.name("gasSupplyPoint")
        GasAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.gasSupplyPoint)
    }
}
