/*
 * Declares the selection for the updateBoostCharge mutation. The input object comes from the
 * "input" variable, and the returned device, typed by FentaNiaDeviceInterfaceSchema.schema, is
 * read back as its id, provider and device type. root is a getter over updateBoostChargeField.
 */
package app.devices.query

import app.energy2.IdScalar
import app.energy2.KrakenFlexDeviceType
import app.energy2.MutationSchema
import app.energy2.ProviderChoice
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

internal object UpdateBoostChargeSelections {
    /**
     * All three fields are wrapped in Fields.nonNull, unlike provider and deviceType in
     * DeauthenticateFlexDeviceSelections, where neither is.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "provider", type = Fields.nonNull(ProviderChoice.type)).build(),
        Field.Builder(name = "deviceType", type = Fields.nonNull(KrakenFlexDeviceType.type)).build(),
    )

    val updateBoostChargeField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "updateBoostCharge", type = FentaNiaDeviceInterfaceSchema.schema)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = MutationSchema.updateBoostChargeInput)
                        .value(Argument("input"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )

    /** The operation's root selections. */
    val root: List<GraphQLSelection> get() = updateBoostChargeField
}
