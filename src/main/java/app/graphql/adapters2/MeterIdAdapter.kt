/*
 * Reads and writes the gas meter point part of the agreements query, which holds only a required
 * id. MeterPointAdapter calls it directly after a rewind, so it reads and writes inside the
 * parent's open object rather than opening one of its own.
 */
package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MeterIdAdapter : Adapter<GetElectricityAgreementsForMeterQuery.OnGasMeterPointType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.OnGasMeterPointType {
        var id: String? = null
        
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // missingField throws when id was never read, which also lets id be used as non-null
        // below.
        if(id==null) missingField(reader, "id")
        return GetElectricityAgreementsForMeterQuery.OnGasMeterPointType(
            id = id
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.OnGasMeterPointType) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
    
    private val RESPONSE_NAMES = listOf("id")
}
