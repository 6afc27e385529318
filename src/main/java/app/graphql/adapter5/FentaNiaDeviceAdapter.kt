/*
 * Converts one device of the charge-history query: __typename, id and two optional inline
 * fragments. VehicleSessionAdapter reads the vehicle branch and ChargePointSessionAdapter reads
 * the charge-point branch. fromJson reads the plain fields first and then rewinds once per
 * matching fragment, so it needs a reader that can rewind, such as the buffered one obj(true)
 * supplies. toJson writes the plain fields and then lets each present fragment add its keys to the
 * same object.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaChargeHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

data object FentaNiaDeviceAdapter : Adapter<GetFentaNiaChargeHistoryQuery.Device> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaChargeHistoryQuery.Device {
        var __typename: String? = null
        var `id`: String? = null

        // Both start null, and each is filled only when its own type test below passes.
        var onFentaNiaVehicle: GetFentaNiaChargeHistoryQuery.OnFentaNiaVehicle? = null
        var onFentaNiaChargePoint: GetFentaNiaChargeHistoryQuery.OnFentaNiaChargePoint? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    `id` = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break@fields
            }
        }

        // The type tests need __typename, so its absence throws IllegalStateException before
        // either fragment is tried.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Re-read the object for each inline fragment whose type matches
        if (possibleTypes("FentaNiaVehicle").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFentaNiaVehicle = VehicleSessionAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("FentaNiaChargePoint").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFentaNiaChargePoint = ChargePointSessionAdapter.fromJson(reader, customScalarAdapters)
        }

        // missingField does not return, so the !! on id below holds.
        if (`id` == null) {
            missingField(reader, "id")
        }

        return GetFentaNiaChargeHistoryQuery.Device(__typename!!, `id`!!, onFentaNiaVehicle, onFentaNiaChargePoint)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaChargeHistoryQuery.Device) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.`id`)
        if (value.onFentaNiaVehicle != null) {
            VehicleSessionAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaVehicle)
        }
        if (value.onFentaNiaChargePoint != null) {
            ChargePointSessionAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaChargePoint)
        }
    }
}

private val GetFentaNiaChargeHistoryQuery.Device.typename: String get() = __typename
