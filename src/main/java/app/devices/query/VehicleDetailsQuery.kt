/*
 * Builds the field tree of a GraphQL devices query as a list of selection objects. The query has
 * one devices field with two variable arguments, and each device carries its scalar fields, a
 * nested status object and a make field that applies only on one concrete type. The private lists
 * are built bottom-up, so DEVICE_FIELDS can nest the status and vehicle lists and devicesFields
 * can nest DEVICE_FIELDS.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.BooleanScalar
import app.energy2.DeviceStatusTypeSchema
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.energy2.IdScalar
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQlFragment
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaDevices:
 * devices(accountNumber: $accountNumber, deviceId: $deviceId) { __typename id name deviceType provider propertyId
 * status { current isSuspended } ... on FentaNiaVehicle { make } }
 */
internal object VehicleDetailsQuery {
    /**
     * The status sub-selection. Both fields are wrapped in Fields.nonNull, so a response must
     * carry both.
     */
    private val STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "current", type = Fields.nonNull(FentaNiaDeviceLifecycleStatus.schema)).build(),
        Field.Builder(name = "isSuspended", type = Fields.nonNull(BooleanScalar.type)).build(),
    )

    /**
     * The only field read through the type condition. Its type has no nonNull wrapper, so it may
     * be null.
     */
    private val VEHICLE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "make", type = StringScalar.type).build(),
    )

    /**
     * This list must stay below STATUS_FIELDS and VEHICLE_FIELDS, because an object's properties
     * initialise top to bottom and moving it up would nest null lists. __typename lets each device
     * be matched to the FentaNiaVehicle fragment.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "name", type = StringScalar.type).build(),
        Field.Builder(name = "deviceType", type = Fields.nonNull(KrakenFlexDeviceType.type)).build(),
        Field.Builder(name = "provider", type = Fields.nonNull(ProviderChoice.type)).build(),
        Field.Builder(name = "propertyId", type = IdScalar.type).build(),
        Field.Builder(name = "status", type = Fields.nonNull(DeviceStatusTypeSchema.type))
            .selections(selections = STATUS_FIELDS)
            .build(),
        GraphQlFragment.Builder("FentaNiaVehicle", listOf("FentaNiaVehicle"))
            .selections(VEHICLE_FIELDS)
            .build(),
    )

    /**
     * The public entry point. The list of devices may itself be null, but its entries may not.
     * Both arguments bind to the variables accountNumber and deviceId by name, so the operation
     * must declare both variables.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.deviceIdField)
                        .value(Argument("deviceId"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
