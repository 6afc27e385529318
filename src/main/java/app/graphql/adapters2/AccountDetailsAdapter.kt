/*
 * Converts the electricity meter point part of an agreements query response between JSON and its
 * model object, working inside a JSON object that the caller has already opened. fromJson collects
 * three keys into locals, requires id, and drops null entries from both lists; toJson writes the
 * same three keys back in a fixed order. MeterPointAdapter calls it directly after a rewind, so
 * these fields share one JSON object with the parent's __typename.
 */
package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AccountDetailsAdapter : Adapter<GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType {
        var meters: List<GetElectricityAgreementsForMeterQuery.Meter?>? = null
        var agreements: List<GetElectricityAgreementsForMeterQuery.Agreement?>? = null
        var meterPointId: String? = null
        
        while(true) {
            // selectName returns the key's position in RESPONSE_NAMES, so the branch numbers must
            // follow that list's order; -1 at the end of the object ends the loop. If a key
            // appears twice, its last value wins.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> meters = SmartExportMeterPointAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> agreements = AgreementAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                2 -> meterPointId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        // missingField throws, so after this line meterPointId is known to be non-null and can be
        // passed as id, while both lists stay optional.
        if(meterPointId==null) missingField(reader, "id")
        // filterNotNull removes null entries, so meters [a, null, b] becomes [a, b]; an absent or
        // null list stays null.
        return GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType(
            meters = meters?.filterNotNull(),
            agreements = agreements?.filterNotNull(),
            id = meterPointId
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.OnElectricityMeterPointType) {
        writer.name("meters")
        SmartExportMeterPointAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.meters)
        
        writer.name("agreements")
        AgreementAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.agreements)
        
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
    
    private val RESPONSE_NAMES = listOf("meters", "agreements", "id")
}
