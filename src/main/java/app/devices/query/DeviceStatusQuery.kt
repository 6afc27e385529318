/*
 * Builds the field tree that reads the current state of every device on an account. It selects the
 * same id, __typename and status { currentState } as DeviceStateQuery but passes only
 * accountNumber, so no single device is picked out.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaDeviceState
import app.energy2.FentaNiaDeviceStatusInterfaceSchema
import app.energy2.IdScalar
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaDevicesStates:
 * devices(accountNumber: $accountNumber) { id __typename status { currentState } }
 */
internal object DeviceStatusQuery {
    /**
     * Declared before DEVICE_FIELDS because object properties initialise in source order, and
     * status takes this list as its selections.
     */
    private val STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "currentState", type = FentaNiaDeviceState.descriptor).build(),
    )

    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "status", type = Fields.nonNull(FentaNiaDeviceStatusInterfaceSchema.type))
            .selections(selections = STATUS_FIELDS)
            .build(),
    )

    /**
     * With accountNumber as the only argument, the list holds one entry per device of the account.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
