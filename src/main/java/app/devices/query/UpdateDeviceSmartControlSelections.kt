/*
 * Declares the selection for the updateDeviceSmartControl mutation. It passes the whole input
 * object from the "input" variable and reads back only the device's non-null id. It shares
 * FentaNiaDeviceInterfaceSchema.schema as its result type with updateBoostCharge but selects fewer
 * fields and has no root getter.
 */
package app.devices.query

import app.energy2.IdScalar
import app.energy2.MutationSchema
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

internal object UpdateDeviceSmartControlSelections {
    private val ID_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
    )

    val updateDeviceSmartControlField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "updateDeviceSmartControl", type = FentaNiaDeviceInterfaceSchema.schema)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.updateDeviceSmartControlInput)
                        .value(Argument("input"))
                        .build(),
                ),
            )
            .selections(selections = ID_FIELD)
            .build(),
    )
}
