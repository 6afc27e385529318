package adapters3

import app.agreements.GetAgreementsForMeterQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the variables of GetAgreementsForMeterQuery.
 */
object SupplyPointInputAdapter {
    
    fun write(
        writer: JsonWriter,
        value: GetAgreementsForMeterQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Both variables are always written, as non-null strings.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("supplyPointId")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyPointId)
    }
}
