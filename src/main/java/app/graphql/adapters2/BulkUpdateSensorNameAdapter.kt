/*
 * Reads and writes the response data of the bulk sensor display name mutation, which holds one
 * optional nested object. fromJson looks for that object's key and hands its value to
 * TransactionIdsAdapter, wrapped with obj() and nullable(), so a JSON null or an absent key both
 * give null. toJson writes the value back under the same key.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpBulkUpdateSensorDisplayNameMutation as HeatPumpBulkUpdateSensorDisplayNameMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object BulkUpdateSensorNameAdapter : Adapter<HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameResponseData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameResponseData {
        // Inside run the reader is the receiver, so selectName is called on it, and the block's
        // last expression becomes the result.
        val bulkUpdateSensorDisplayName: HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList? = reader.run {
            var bulkUpdateSensorDisplayName: HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameList? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    0 -> bulkUpdateSensorDisplayName = TransactionIdsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            bulkUpdateSensorDisplayName
        }
        
        return HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameResponseData(
            bulkUpdateSensorDisplayName = bulkUpdateSensorDisplayName
        )
    }
    
    /**
     * The caller writes the surrounding object braces; this method emits only the key and the
     * nested value, or JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HeatPumpBulkUpdateSensorDisplayNameMutation.BulkUpdateSensorDisplayNameResponseData) {
        writer.name("bulkUpdateSensorDisplayName")
        TransactionIdsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bulkUpdateSensorDisplayName)
    }
    
    private val RESPONSE_NAMES = listOf("bulkUpdateSensorDisplayName")
}
