/*
 * Reads and writes the tariff part of the agreements query, which is two optional strings.
 * fromJson leaves a field null when its key is absent or its value is JSON null, so it never fails
 * over a missing field. toJson always writes both keys, using JSON null for a null value.
 */
package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PersonNameAdapter : Adapter<GetElectricityAgreementsForMeterQuery.OnTariffType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.OnTariffType {
        var displayName: String? = null
        var fullName: String? = null
        
        while(true) {
            // Index 0 is displayName and index 1 is fullName, matching RESPONSE_NAMES. Reordering
            // that list without changing these branches would swap the two values.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return GetElectricityAgreementsForMeterQuery.OnTariffType(
            displayName = displayName,
            fullName = fullName
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.OnTariffType) {
        writer.name("displayName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        
        writer.name("fullName")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
    }
    
    private val RESPONSE_NAMES = listOf("displayName", "fullName")
}
