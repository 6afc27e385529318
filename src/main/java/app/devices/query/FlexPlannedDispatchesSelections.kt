/*
 * Declares the selection for flexPlannedDispatches, a list field read with the deviceId variable.
 * Each dispatch returns its non-null start, end and charging type. root is a getter over the same
 * list.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.DateTimeScalar
import app.energy2.FentaNiaChargingType
import app.energy2.FentaNiaDispatchSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

internal object FlexPlannedDispatchesSelections {
    private val DISPATCH_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "start", type = Fields.nonNull(DateTimeScalar.scalar)).build(),
        Field.Builder(name = "end", type = Fields.nonNull(DateTimeScalar.scalar)).build(),
        Field.Builder(name = "type", type = Fields.nonNull(FentaNiaChargingType.type)).build(),
    )

    /**
     * Fields.list wraps the element type, so the response holds any number of dispatches, each
     * shaped by DISPATCH_FIELDS. The list itself is not wrapped in Fields.nonNull.
     */
    val flexPlannedDispatchesField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "flexPlannedDispatches", type = Fields.list(FentaNiaDispatchSchema.type))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.deviceId2)
                        .value(Argument("deviceId"))
                        .build(),
                ),
            )
            .selections(selections = DISPATCH_FIELDS)
            .build(),
    )

    /** The operation's root selections. */
    val root: List<GraphQLSelection> get() = flexPlannedDispatchesField
}
