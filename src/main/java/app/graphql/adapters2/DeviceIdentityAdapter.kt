/*
 * Converts the smart export meter object of GetElectricityAgreementsForMeterQuery, where id,
 * deviceId and __typename are all required strings. fromJson collects the three fields in any
 * order and fails through missingField when one is absent, and toJson writes them back in
 * FIELD_NAMES order.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import account.tariffcodes.GetElectricityAgreementsForMeterQuery

object DeviceIdentityAdapter : Adapter<GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter> {
    /**
     * Indices 0, 1 and 2 in the when below follow this order, so reordering the list means
     * reordering the branches.
     */
    private val FIELD_NAMES = listOf("id", "deviceId", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter {
        var id: kotlin.String? = null
        var deviceId: kotlin.String? = null
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter does not accept a JSON null, so each of these fields must hold a
                // string when present.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> deviceId = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run only after the whole object is consumed, and the first absent field in
        // the order id, deviceId, __typename is the one reported.
        if (id == null) {
            missingField(reader, "id")
        }
        if (deviceId == null) {
            missingField(reader, "deviceId")
        }
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter(id = id, deviceId = deviceId, __typename = __typename)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetElectricityAgreementsForMeterQuery.SmartExportElectricityMeter) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

}
