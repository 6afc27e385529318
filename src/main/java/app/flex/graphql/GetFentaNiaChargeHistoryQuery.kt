package app.flex.graphql

import M4.Z_2
import app.charging.ChargeHistoryFragment
import app.devices.query.ChargingSessionsQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.ChargingSessionType
import app.graphql.adapter5.DeviceListAdapter
import app.graphql.adapter5.SessionsQueryVariablesAdapter

/**
 * Nullability follows the query variables: after is required (DateTime!), while deviceId,
 * sessionTypes, last and before may be null.
 */
data class GetFentaNiaChargeHistoryQuery(
    val accountNumber: String,
    val deviceId: String?,
    val sessionTypes: List<ChargingSessionType>?,
    val last: Int?,
    val before: kotlin.time.Instant?,
    val after: kotlin.time.Instant
) : Z_2<GetFentaNiaChargeHistoryQuery.Data> {
    companion object Document {
        /**
         * Vehicles and charge points select the same chargingSessions connection with identical
         * arguments. The aliases vehicleChargingSession and chargePointChargingSession keep the
         * two results in separate properties. The id returned by b() is a fixed string, not
         * derived from this text, so it does not follow edits here.
         */
        val queryText: String
            get() = "query GetFentaNiaChargeHistory(\$accountNumber: String!, \$deviceId: String, \$sessionTypes: [ChargingSessionType], \$last: Int, \$before: DateTime, \$after: DateTime!) { devices(deviceId: \$deviceId, accountNumber: \$accountNumber) { __typename id ... on FentaNiaVehicle { vehicleChargingSession: chargingSessions(sessionTypes: \$sessionTypes, last: \$last, before: \$before, after: \$after) { __typename ...ChargeHistoryFragment } } ... on FentaNiaChargePoint { chargePointChargingSession: chargingSessions(sessionTypes: \$sessionTypes, last: \$last, before: \$before, after: \$after) { __typename ...ChargeHistoryFragment } } } }  fragment ChargeHistoryFragment on DeviceChargingSessionConnection { edges { cursor node { __typename ... on DeviceChargingSession { __typename start end stateOfChargeChange stateOfChargeFinal energyAdded { value unit } cost { amount currency } ... on FentaNiaChargingSession { type problems { __typename ... on FentaNiaChargingError { cause } ... on FentaNiaChargingTruncation { truncationCause originalAchievableStateOfCharge achievableStateOfCharge } } } ... on PublicChargingSession { location operatorImageUrl } } } } pageInfo { hasNextPage hasPreviousPage startCursor endCursor } }"
    }
    // response adapter
    override fun a(): M4.a_2<Data> = M4.b_2.d(DeviceListAdapter, false, 1, null)
    // operation id
    override fun b(): String = "9ef30fc1c5532593877c423ea04e024ab1577ed31f81936cb8a8d415ff511d54"
    // operation document
    override fun c(): String = queryText
    // writes the operation variables
    override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
        SessionsQueryVariablesAdapter.writeSessionsVariables(writer, this, customScalarAdapters, withDefaultValues)
    }
    // root field with its selections
    override fun e(): M4.t = M4.t.a_2("data", AccountFieldDefinitions.queryOperation).e(ChargingSessionsQuery.devicesFields).c()
    // operation name
    override fun f(): String = "GetFentaNiaChargeHistory"
    data class Data(
        val devices: List<Device>?
    ) : Z_2.a_2
    /**
     * Only the inline-fragment property matching __typename can be filled; other device types
     * carry just __typename and id.
     */
    data class Device(
        val __typename: String,
        val id: String,
        val onFentaNiaVehicle: OnFentaNiaVehicle?,
        val onFentaNiaChargePoint: OnFentaNiaChargePoint?
    )
    data class OnFentaNiaVehicle(
        val vehicleChargingSession: VehicleChargingSession?
    )
    /**
     * Same shape as ChargePointChargingSession; both hold the shared fragment's edges and
     * pageInfo.
     */
    data class VehicleChargingSession(
        val __typename: String,
        val chargeHistoryFragment: ChargeHistoryFragment
    )
    data class ChargePointChargingSession(
        val __typename: String,
        val chargeHistoryFragment: ChargeHistoryFragment
    )
    data class OnFentaNiaChargePoint(
        val chargePointChargingSession: ChargePointChargingSession?
    )
}
