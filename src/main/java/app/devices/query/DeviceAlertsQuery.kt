/*
 * Builds the field tree that fetches every device of an account with its alert messages and
 * publish times. ALERT_FIELDS nests inside DEVICE_FIELDS, which nests inside the public
 * devicesFields. The lists are ordered top to bottom so each one exists before the next one reads
 * it.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.DateTimeScalar
import app.energy2.FentaNiaDeviceAlertInterfaceSchema
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.IdScalar
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaDeviceAlerts:
 * devices(accountNumber: $accountNumber) { id __typename alerts { message publishedAt } }
 */
internal object DeviceAlertsQuery {
    /**
     * Neither alert field is wrapped in Fields.nonNull, unlike the device's id and __typename.
     */
    private val ALERT_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "message", type = StringScalar.type).build(),
        Field.Builder(name = "publishedAt", type = DateTimeScalar.scalar).build(),
    )

    /**
     * The alert schema inside Fields.list is not wrapped in Fields.nonNull, so both the list and
     * its entries may be null.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "alerts", type = Fields.list(FentaNiaDeviceAlertInterfaceSchema.schema))
            .selections(selections = ALERT_FIELDS)
            .build(),
    )

    /**
     * Only accountNumber is passed, so the result covers all of the account's devices rather than
     * one.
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
