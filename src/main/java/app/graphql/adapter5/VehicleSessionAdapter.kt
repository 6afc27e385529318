/*
 * Converts the vehicle branch of a charge-history device to and from OnFentaNiaVehicle, which
 * holds one optional vehicleChargingSession. FentaNiaDeviceAdapter calls fromJson after a rewind
 * when __typename matches FentaNiaVehicle. toJson adds its key to the object that adapter is
 * writing.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

data object VehicleSessionAdapter : Adapter<GetFentaNiaChargeHistoryQuery.OnFentaNiaVehicle> {
    private val RESPONSE_NAMES = listOf("vehicleChargingSession")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.OnFentaNiaVehicle {
        var vehicleChargingSession: GetFentaNiaChargeHistoryQuery.VehicleChargingSession? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // obj(true) is needed because ChargingSessionAdapter rewinds to read its
                    // fragment, which only a buffered reader allows; nullable() maps a JSON null
                    // to null.
                    vehicleChargingSession = ChargingSessionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaChargeHistoryQuery.OnFentaNiaVehicle(vehicleChargingSession)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.OnFentaNiaVehicle) {
        writer.name("vehicleChargingSession")
        ChargingSessionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.vehicleChargingSession)
    }
}
