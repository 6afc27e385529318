/*
 * Handles the top-level data object of the gas-agreements query. Its only field, meterPoints, is
 * decoded by MeterPointTypeAdapter and may be null or missing. The adapter is wrapped in obj with
 * the true flag on both the read and the write side, and the two calls must stay identical so that
 * a written Data reads back the same way.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasAgreementsForMeterQuery.Data
import account.tariffcodes.GetGasAgreementsForMeterQuery.MeterPoints
import app.graphql.GraphQl

object MeterPointsAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("meterPoints")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var meterPoints: MeterPoints? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> meterPoints = GraphQl.Adapters.nullable(GraphQl.Adapters.obj(MeterPointTypeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
                meterPoints = meterPoints
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("meterPoints")
        GraphQl.Adapters.nullable(GraphQl.Adapters.obj(MeterPointTypeAdapter, true)).toJson(writer, customScalarAdapters, value.meterPoints)
    }
}
