package app.graphql.adapter4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.ElectricityAgreementsForMeterQuery

object ElectricityMeterSerializer {
    /**
     * This writes only the name and value, so the caller must already have an object open.
     */
    fun writeMeterId(writer: JsonWriter, value: ElectricityAgreementsForMeterQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("meterId")
        StringAdapter.toJson(writer, customScalarAdapters, value.meterId)
    }
}
