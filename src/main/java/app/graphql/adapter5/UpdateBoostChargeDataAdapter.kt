/*
 * Maps the data object of the boost-charge mutation, whose single optional field is parsed and
 * written by DeviceRegistrationAdapter through obj() and nullable().
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.flex.graphql.FlexUpdateBoostChargeMutation

object UpdateBoostChargeDataAdapter : Adapter<FlexUpdateBoostChargeMutation.Data> {
    private val RESPONSE_KEYS = listOf("updateBoostCharge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexUpdateBoostChargeMutation.Data {
        var updateBoostCharge: FlexUpdateBoostChargeMutation.UpdateBoostCharge? = null

        // Keys may repeat, in which case the last value wins. Any index other than 0 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> updateBoostCharge = DeviceRegistrationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required here, so an absent or null updateBoostCharge gives a data object
        // holding null.
        return FlexUpdateBoostChargeMutation.Data(updateBoostCharge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlexUpdateBoostChargeMutation.Data) {
        writer.name("updateBoostCharge")
        DeviceRegistrationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateBoostCharge)
    }
}
