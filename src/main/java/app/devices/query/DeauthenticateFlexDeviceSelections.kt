/*
 * Declares the selection tree for the deauthenticateFlexDevice mutation. The mutation passes its
 * whole input from the "input" variable and reads back the affected device's identifying fields.
 * The lists build from inner to outer, and root is a getter that returns the same list as
 * deauthenticateFlexDeviceField.
 */
package app.devices.query

import app.energy2.DeauthenticateFlexDeviceOperation
import app.energy2.DeviceDetailsTypeSchema
import app.energy2.KrakenFlexDeviceType
import app.energy2.MutationSchema
import app.energy2.ProviderChoice
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.GraphQLSelection

internal object DeauthenticateFlexDeviceSelections {
    /**
     * These are the fields selected on krakenflexDevice. None is wrapped in Fields.nonNull, unlike
     * provider and deviceType in UpdateBoostChargeSelections, where both are non-null.
     */
    private val DEVICE_ARGUMENTS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "krakenflexDeviceId", type = StringScalar.type).build(),
        Field.Builder(name = "provider", type = ProviderChoice.type).build(),
        Field.Builder(name = "deviceType", type = KrakenFlexDeviceType.type).build(),
    )

    private val KRAKEN_FLEX_DEVICE_FIELD: List<GraphQLSelection> = listOf(
        Field.Builder(name = "krakenflexDevice", type = DeviceDetailsTypeSchema.schema)
            .selections(selections = DEVICE_ARGUMENTS)
            .build(),
    )

    val deauthenticateFlexDeviceField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "deauthenticateFlexDevice", type = DeauthenticateFlexDeviceOperation.operation)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.deauthenticateFlexDeviceInput)
                        .value(value = Argument("input"))
                        .build(),
                ),
            )
            .selections(selections = KRAKEN_FLEX_DEVICE_FIELD)
            .build(),
    )

    /** The operation's root selections. */
    val root: List<GraphQLSelection> get() = deauthenticateFlexDeviceField
}
