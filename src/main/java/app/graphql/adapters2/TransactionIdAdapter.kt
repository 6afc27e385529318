/*
 * Reads and writes the result of the set zone mode mutation, a single optional transactionId
 * string. HeatPumpZoneModeAdapter calls it through obj(), so it works inside an object that is
 * already open. An absent key or a JSON null leaves transactionId null, and toJson writes the key
 * even then.
 */
package app.graphql.adapters2

import account.tariffcodes.SetZoneModeMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TransactionIdAdapter : Adapter<SetZoneModeMutation.HeatPumpSetZoneMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetZoneModeMutation.HeatPumpSetZoneMode {
        val transactionId: String? = reader.run {
            var transactionId: String? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    // NullableStringAdapter turns a JSON null into a Kotlin null instead of
                    // failing.
                    0 -> transactionId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            transactionId
        }
        
        return SetZoneModeMutation.HeatPumpSetZoneMode(
            transactionId = transactionId
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetZoneModeMutation.HeatPumpSetZoneMode) {
        writer.name("transactionId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.transactionId)
    }
    
    private val RESPONSE_NAMES = listOf("transactionId")
}
