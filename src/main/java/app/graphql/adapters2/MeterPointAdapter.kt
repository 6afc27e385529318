/*
 * Decodes a meter point of the agreements query whose fields depend on its concrete type. fromJson
 * first reads only __typename, then, for each matching type, rewinds the reader and lets
 * MeterIdAdapter or AccountDetailsAdapter read the same object; a type that matches neither leaves
 * both parts null. toJson writes __typename and then the fields of each non-null part into the
 * same JSON object, so the output stays flat.
 */
package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object MeterPointAdapter : Adapter<GetElectricityAgreementsForMeterQuery.MeterPoints> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.MeterPoints {
        
        var onGasMeterPointType: GetElectricityAgreementsForMeterQuery.OnGasMeterPointType? = null
        var onElectricityMeterPointType: GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType? = null
        
        
        // Only __typename is matched in this loop. The error call throws IllegalStateException if
        // the object has no __typename.
        val typeName = reader.run {
            var typeName: String? = null
            while(true) {
                when(selectName(RESPONSE_NAMES)) {
                    0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
                    
                    else -> break
                }
                
            }
            typeName
        } ?: error("__typename was not found")
        
        // Each matching type condition re-reads the same object for its fragment fields
        if(possibleTypes("GasMeterPointType").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onGasMeterPointType = MeterIdAdapter.fromJson(reader, customScalarAdapters)
        }
        if(possibleTypes("ElectricityMeterPointType").evaluate(customScalarAdapters.falseVariables, typeName, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onElectricityMeterPointType = AccountDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        
        return GetElectricityAgreementsForMeterQuery.MeterPoints(
            onGasMeterPointType = onGasMeterPointType,
            onElectricityMeterPointType = onElectricityMeterPointType,
            __typename = typeName
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.MeterPoints) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null part is skipped entirely, so no keys are written for a type the value does not
        // have.
        if(value.onGasMeterPointType!=null) {
            MeterIdAdapter.toJson(writer, customScalarAdapters, value.onGasMeterPointType)
        }
        if(value.onElectricityMeterPointType!=null) {
            AccountDetailsAdapter.toJson(writer, customScalarAdapters, value.onElectricityMeterPointType)
        }
    }
    
    private val RESPONSE_NAMES = listOf("__typename")
}
