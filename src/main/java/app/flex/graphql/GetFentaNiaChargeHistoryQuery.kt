/*
 * Describes a GraphQL query that fetches an account's devices, optionally narrowed by a device id,
 * and for each vehicle or charge point its charging sessions filtered by session type and time
 * window. The Apollo runtime takes the document and id from this class, calls serializeVariables
 * to write the six constructor values as variables, and parses the reply through the adapter into
 * the nested Data classes. The same session arguments go to both type branches, so vehicles and
 * charge points in one reply are filtered alike.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.charging.ChargeHistoryFragment
import app.devices.query.ChargingSessionsQuery
import app.energy2.AccountFieldDefinitions
import app.energy2.ChargingSessionType
import app.graphql.adapter5.DeviceListAdapter
import app.graphql.adapter5.SessionsQueryVariablesAdapter

/**
 * after is the one required time bound, matching DateTime! in the document; deviceId,
 * sessionTypes, last and before may be null, as their variables are declared nullable.
 */
data class GetFentaNiaChargeHistoryQuery(
    val accountNumber: String,
    val deviceId: String?,
    val sessionTypes: List<ChargingSessionType>?,
    val last: Int?,
    val before: kotlin.time.Instant?,
    val after: kotlin.time.Instant
) : Query<GetFentaNiaChargeHistoryQuery.Data> {
    companion object Document {
        /**
         * The two chargingSessions selections carry different aliases, and these aliases become
         * the vehicleChargingSession and chargePointChargingSession fields in the classes below.
         */
        val queryText: String
            get() = "query GetFentaNiaChargeHistory(\$accountNumber: String!, \$deviceId: String, \$sessionTypes: [ChargingSessionType], \$last: Int, \$before: DateTime, \$after: DateTime!) { devices(deviceId: \$deviceId, accountNumber: \$accountNumber) { __typename id ... on FentaNiaVehicle { vehicleChargingSession: chargingSessions(sessionTypes: \$sessionTypes, last: \$last, before: \$before, after: \$after) { __typename ...ChargeHistoryFragment } } ... on FentaNiaChargePoint { chargePointChargingSession: chargingSessions(sessionTypes: \$sessionTypes, last: \$last, before: \$before, after: \$after) { __typename ...ChargeHistoryFragment } } } }  fragment ChargeHistoryFragment on DeviceChargingSessionConnection { edges { cursor node { __typename ... on DeviceChargingSession { __typename start end stateOfChargeChange stateOfChargeFinal energyAdded { value unit } cost { amount currency } ... on FentaNiaChargingSession { type problems { __typename ... on FentaNiaChargingError { cause } ... on FentaNiaChargingTruncation { truncationCause originalAchievableStateOfCharge achievableStateOfCharge } } } ... on PublicChargingSession { location operatorImageUrl } } } } pageInfo { hasNextPage hasPreviousPage startCursor endCursor } }"
    }
    // response adapter
    override fun adapter(): Adapter<Data> = DeviceListAdapter.obj()
    // operation id
    override fun id(): String = "9ef30fc1c5532593877c423ea04e024ab1577ed31f81936cb8a8d415ff511d54"
    // operation document
    override fun document(): String = queryText
    // writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // customScalarAdapters is forwarded so that before and after, held as kotlin.time.Instant,
        // can be written as the DateTime variables the document declares.
        SessionsQueryVariablesAdapter.writeSessionsVariables(writer, this, customScalarAdapters, withDefaultValues)
    }
    // root field with its selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", AccountFieldDefinitions.queryOperation).selections(ChargingSessionsQuery.devicesFields).build()
    // operation name
    override fun name(): String = "GetFentaNiaChargeHistory"
    data class Data(
        val devices: List<Device>?
    ) : Query.Data
    /**
     * At most one of onFentaNiaVehicle and onFentaNiaChargePoint is set, chosen by __typename; a
     * device of any other type has both null but still carries its id.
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
     * The fragment holds the session edges with their cursors and pageInfo, which callers page
     * through with last, before and after.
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
