/*
 * Converts the charge-point branch of a charge-history device to and from OnFentaNiaChargePoint,
 * which holds one optional chargePointChargingSession object. FentaNiaDeviceAdapter calls fromJson
 * after a rewind when __typename matches FentaNiaChargePoint. toJson adds its single key to the
 * object that adapter is already writing, without opening an object of its own.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

data object ChargePointSessionAdapter : Adapter<GetFentaNiaChargeHistoryQuery.OnFentaNiaChargePoint> {
    private val RESPONSE_NAMES = listOf("chargePointChargingSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.OnFentaNiaChargePoint {
        var chargePointChargingSession: GetFentaNiaChargeHistoryQuery.ChargePointChargingSession? = null

        // selectName gives the index in RESPONSE_NAMES of the next field, and any other result
        // ends the loop, so a session that never appears stays null.
        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // obj(true) buffers the nested object so TypenameWithDetailsAdapter may rewind
                    // it, and nullable() lets a JSON null through as null.
                    chargePointChargingSession = TypenameWithDetailsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaChargeHistoryQuery.OnFentaNiaChargePoint(chargePointChargingSession)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.OnFentaNiaChargePoint) {
        writer.name("chargePointChargingSession")
        TypenameWithDetailsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.chargePointChargingSession)
    }
}
