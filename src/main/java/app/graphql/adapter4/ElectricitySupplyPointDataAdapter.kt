/*
 * Top-level data adapter for the electricity meter agreements query. It reads and writes the
 * single electricitySupplyPoint field and hands the nested object to ElectricityAccountAdapter.
 * That adapter is wrapped by obj() for the braces and by nullable() so a JSON null maps to a null
 * supply point.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.energy.meters.ElectricityAgreementsForMeterQuery

object ElectricitySupplyPointDataAdapter : Adapter<ElectricityAgreementsForMeterQuery.Data> {
    private val RESPONSE_NAMES = listOf("electricitySupplyPoint")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElectricityAgreementsForMeterQuery.Data {
        var electricitySupplyPoint: ElectricityAgreementsForMeterQuery.ElectricitySupplyPoint? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This obj() is unbuffered; buffering is requested one level down, where the
                // active agreement needs a rewind.
                0 -> electricitySupplyPoint = ElectricityAccountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never appears, the loop ends with the value still null, so Data gets a null
        // supply point rather than an error.
        return ElectricityAgreementsForMeterQuery.Data(electricitySupplyPoint)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElectricityAgreementsForMeterQuery.Data) {
        writer.name("electricitySupplyPoint")
        ElectricityAccountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.electricitySupplyPoint)
    }
}
