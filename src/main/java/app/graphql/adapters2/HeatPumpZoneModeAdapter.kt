/*
 * Reads and writes the data of the set zone mode mutation, which has one optional nested result.
 * fromJson passes the matching key's object to TransactionIdAdapter through obj() and nullable(),
 * so a missing key or a JSON null gives null without an error. toJson writes the value back under
 * the same key.
 */
package app.graphql.adapters2

import account.tariffcodes.SetZoneModeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HeatPumpZoneModeAdapter : Adapter<SetZoneModeMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZoneModeMutation.Data {
        val heatPumpSetZoneMode: SetZoneModeMutation.HeatPumpSetZoneMode? = reader.run {
            var heatPumpSetZoneMode: SetZoneModeMutation.HeatPumpSetZoneMode? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    0 -> heatPumpSetZoneMode = TransactionIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            heatPumpSetZoneMode
        }
        
        // The local name differs from the model property. The JSON key comes only from
        // RESPONSE_NAMES and from the name written in toJson, and these two must stay equal.
        return SetZoneModeMutation.Data(
            octoHeatPumpSetZoneMode = heatPumpSetZoneMode
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZoneModeMutation.Data) {
        writer.name("octoHeatPumpSetZoneMode")
        TransactionIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpSetZoneMode)
    }
    
    private val RESPONSE_NAMES = listOf("octoHeatPumpSetZoneMode")
}
