/*
 * Builds the field tree for the charge history of one device, which may be a vehicle or a charge
 * point. chargingSessions() produces the same paged connection field under a given alias, and
 * DEVICE_FIELDS calls it once per device type inside a type-conditioned fragment. The history
 * therefore lands under vehicleChargingSession or chargePointChargingSession depending on
 * __typename. The four argument definitions and CONNECTION_FIELDS are shared by both calls, and
 * devicesFields, the only public list, wraps everything in the devices field filtered by device
 * and account.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.DeviceChargingSessionConnectionSchema
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.IdScalar
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQlFragment
import app.graphql.api.GraphQLSelection
import app.graphql.selections.ChargingSessionsConnection
import com.apollographql.apollo.api.CompiledArgumentDefinition

/**
 * Selections of GetFentaNiaChargeHistory:
 * devices(deviceId: $deviceId, accountNumber: $accountNumber) { __typename id
 * ... on FentaNiaVehicle { vehicleChargingSession: chargingSessions(sessionTypes: $sessionTypes, last: $last,
 * before: $before, after: $after) { __typename ...ChargeHistoryFragment } }
 * ... on FentaNiaChargePoint { chargePointChargingSession: chargingSessions(...the same arguments) { __typename
 * ...ChargeHistoryFragment } } }
 */
internal object ChargingSessionsQuery {
    /**
     * The four argument names are built once and reused by both aliased copies of
     * chargingSessions.
     */
    private val sessionTypesArgument = CompiledArgumentDefinition.Builder("sessionTypes").build()
    private val lastArgument = CompiledArgumentDefinition.Builder("last").build()
    private val beforeArgument = CompiledArgumentDefinition.Builder("before").build()
    private val afterArgument = CompiledArgumentDefinition.Builder("after").build()

    /**
     * Declared before DEVICE_FIELDS, whose chargingSessions() calls read it during initialisation;
     * placed lower it would still be null then. Each connection returns its __typename plus the
     * shared connection selections through a fragment on DeviceChargingSessionConnection.
     */
    private val CONNECTION_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        GraphQlFragment.Builder("DeviceChargingSessionConnection", listOf("DeviceChargingSessionConnection"))
            .selections(ChargingSessionsConnection.selections)
            .build(),
    )

    /** chargingSessions under [alias], with the four session arguments taken from the variables. */
    private fun chargingSessions(alias: String): List<GraphQLSelection> = listOf(
        Field.Builder(name = "chargingSessions", type = DeviceChargingSessionConnectionSchema.schema)
            .alias(alias)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = sessionTypesArgument).value(Argument("sessionTypes")).build(),
                    Argument2.ArgumentBuilder(name = lastArgument).value(Argument("last")).build(),
                    Argument2.ArgumentBuilder(name = beforeArgument).value(Argument("before")).build(),
                    Argument2.ArgumentBuilder(name = afterArgument).value(Argument("after")).build(),
                ),
            )
            .selections(selections = CONNECTION_FIELDS)
            .build(),
    )

    /**
     * Each chargingSessions() call builds a fresh field with its own alias, so a vehicle's history
     * comes back under vehicleChargingSession and a charge point's under
     * chargePointChargingSession. Any other device type gets only __typename and id.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        GraphQlFragment.Builder("FentaNiaVehicle", listOf("FentaNiaVehicle"))
            .selections(chargingSessions("vehicleChargingSession"))
            .build(),
        GraphQlFragment.Builder("FentaNiaChargePoint", listOf("FentaNiaChargePoint"))
            .selections(chargingSessions("chargePointChargingSession"))
            .build(),
    )

    /**
     * The arguments read variables named deviceId and accountNumber, in that order. The
     * sessionTypes, last, before and after variables used deeper in the tree belong to the same
     * operation, so the caller supplies all six.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.deviceIdField)
                        .value(Argument("deviceId"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
