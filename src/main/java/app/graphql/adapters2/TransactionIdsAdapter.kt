/*
 * Reads and writes the bulk sensor display name result, which holds an optional list of sensor
 * transaction ids. BulkUpdateSensorNameAdapter calls it through obj(), and
 * SensorTransactionAdapter decodes each list item inside that item's own object. Null items stay
 * in the list, and a missing key gives a null list.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation as HeatPumpBulkUpdateSensorDisplayNameMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TransactionIdsAdapter : Adapter<HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList {
        val transactionIds: List<HeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId?>? = reader.run {
            var transactionIds: List<HeatPumpBulkUpdateSensorDisplayNameMutation.SensorTransactionId?>? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    // Read the adapter chain from the inside out: obj() handles each item's
                    // braces, nullable() lets an item be null, list() reads the array, and the
                    // last nullable() allows the field itself to be null.
                    0 -> transactionIds = SensorTransactionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            transactionIds
        }
        
        return HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList(
            transactionIds = transactionIds
        )
    }
    
    /**
     * Writes the same key with the same adapter chain, so a null list comes out as JSON null and
     * null items as null array entries.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList) {
        writer.name("transactionIds")
        SensorTransactionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.transactionIds)
    }
    
    private val RESPONSE_NAMES = listOf("transactionIds")
}
