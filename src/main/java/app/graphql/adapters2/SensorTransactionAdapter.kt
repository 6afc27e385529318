/*
 * Converts one sensor transaction entry from the bulk sensor display name mutation response,
 * pairing a sensorCode with a transactionId; both are required strings and are written back in
 * that order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation

object SensorTransactionAdapter : Adapter<OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId> {
    private val FIELD_NAMES = listOf("sensorCode", "transactionId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId {
        var sensorCode: String? = null
        var transactionId: String? = null

        while (true) {
            // The two fields are accepted in either order, and each arrives through StringAdapter,
            // which does not take a JSON null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> sensorCode = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> transactionId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both checks run after the loop, so an object lacking both fields is reported for
        // sensorCode first.
        if (sensorCode == null) {
            missingField(reader, "sensorCode")
        }
        if (transactionId == null) {
            missingField(reader, "transactionId")
        }
        // missingField throws, so both values are non-null by the time the result is built.
        return OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId(sensorCode, transactionId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OctoHeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId) {
        writer.name("sensorCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.sensorCode)
        writer.name("transactionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }

}
