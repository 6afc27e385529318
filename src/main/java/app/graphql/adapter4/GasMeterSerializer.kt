package app.graphql.adapter4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.GasAgreementsForMeterQuery

object GasMeterSerializer {
    /**
     * This writes only the name and value, so an object must already be open on the writer.
     */
    fun writeMeterId(writer: JsonWriter, value: GasAgreementsForMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}
