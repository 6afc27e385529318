package app.flex.graphql

import M4.Z_2
import app.devices.query.ChargePointDetailsQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.graphql.adapter5.DeviceListAdapter2
import app.graphql.adapter5.FentaNiaAccountWriter

/**
 * accountNumber matches the required $accountNumber: String!, and propertyId matches the nullable
 * $propertyId: ID.
 */
data class GetFentaNiaChargePointDevicesQuery(
    val accountNumber: String,
    val propertyId: String?
) : Z_2<GetFentaNiaChargePointDevicesQuery.Data> {
    companion object Document {
        /**
         * make and chargePointVariant come only from the FentaNiaChargePoint fragment; other
         * devices on the account still return id, integrationDeviceId and status.
         */
        val queryText: String
            get() = "query GetFentaNiaChargePointDevices(\$accountNumber: String!, \$propertyId: ID) { devices(accountNumber: \$accountNumber, propertyId: \$propertyId) { __typename id integrationDeviceId status { current } ... on FentaNiaChargePoint { make chargePointVariant { model } } } }"
    }
    data class ChargePointVariant(
        val model: String?
    )
    // response adapter
    override fun a(): M4.a_2<Data> = M4.b_2.d(DeviceListAdapter2, false, 1, null)
    // operation id
    override fun b(): String = "1a95ec1564293b43ed221596165881f2a509d8ed08dd0ff0df4e47745e498592"
    // operation document
    override fun c(): String = queryText
    // writes the operation variables
    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        FentaNiaAccountWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }
    // root field with its selections
    override fun e(): M4.t = M4.t.a_2("data", AccountFieldDefinitions.queryOperation).e(ChargePointDetailsQuery.devicesFields).c()
    // operation name
    override fun f(): String = "GetFentaNiaChargePointDevices"
    data class Data(
        val devices: List<Device>?
    ) : Z_2.a_2
    /**
     * status is always selected and non-null here, but its current value may be null.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val integrationDeviceId: String?,
        val status: Status,
        val onFentaNiaChargePoint: OnFentaNiaChargePoint?
    )
    data class OnFentaNiaChargePoint(
        val make: String?,
        val chargePointVariant: ChargePointVariant?
    )
    data class Status(
        val current: FentaNiaDeviceLifecycleStatus?
    )
}
