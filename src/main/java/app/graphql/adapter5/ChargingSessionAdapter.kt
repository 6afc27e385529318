/*
 * Reads and writes a vehicle charging session, made of __typename plus the fields of a fragment
 * handled by ChargingSessionsConnectionAdapter. fromJson takes __typename in a first pass, then
 * rewinds and hands the whole object to the fragment adapter. For that reason
 * VehicleSessionAdapter supplies it through obj(true), whose buffer makes the rewind possible.
 * toJson writes __typename and then the fragment's fields into the same object.
 */
package app.graphql.adapter5

import app.charging.ChargingSessionsConnectionAdapter
import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

data object ChargingSessionAdapter : Adapter<GetFentaNiaChargeHistoryQuery.VehicleChargingSession> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.VehicleChargingSession {
        var __typename: String? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        // The fragment reads the same object again from the start
        reader.rewind()
        val chargeHistoryFragment = ChargingSessionsConnectionAdapter.fromJson(reader, customScalarAdapters)

        // The check runs only after the fragment has been read, so an object without __typename
        // still fails here. missingField does not return, so the !! below never meets null.
        if (__typename == null) {
            missingField(reader, "__typename")
        }

        return GetFentaNiaChargeHistoryQuery.VehicleChargingSession(__typename!!, chargeHistoryFragment)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.VehicleChargingSession) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's keys go into the object already open, directly after __typename, rather
        // than into a nested object.
        ChargingSessionsConnectionAdapter.toJson(writer, customScalarAdapters, value.chargeHistoryFragment)
    }
}

private val GetFentaNiaChargeHistoryQuery.VehicleChargingSession.typename: String get() = __typename
