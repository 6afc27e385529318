/*
 * Builds, once when the object is first used, the field tree for listing an account's charge
 * points at one property. The private lists are inner levels: STATUS_FIELDS and VARIANT_FIELDS
 * nest inside CHARGE_POINT_FIELDS and DEVICE_FIELDS, and only devicesFields is exposed, as the
 * root selection. Kotlin initialises an object's properties top to bottom, so each list sits above
 * the one that reads it; moved lower, it would still be null when its user is built.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.ChargePointVariantTypeOperation
import app.energy2.DeviceStatusTypeSchema
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaDeviceLifecycleStatus
import app.energy2.IdScalar
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQlFragment
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaChargePointDevices:
 * devices(accountNumber: $accountNumber, propertyId: $propertyId) { __typename id integrationDeviceId
 * status { current } ... on FentaNiaChargePoint { make chargePointVariant { model } } }
 */
internal object ChargePointDetailsQuery {
    /**
     * Only the lifecycle value current is read from status, and it is wrapped in Fields.nonNull
     * like status itself.
     */
    private val STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "current", type = Fields.nonNull(FentaNiaDeviceLifecycleStatus.schema)).build(),
    )

    /**
     * model is the only variant field read and is not wrapped in Fields.nonNull.
     */
    private val VARIANT_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "model", type = StringScalar.type).build(),
    )

    /**
     * Applied only through the FentaNiaChargePoint fragment, so make and chargePointVariant arrive
     * only for devices of that type; other device types return just the common fields.
     */
    private val CHARGE_POINT_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "make", type = StringScalar.type).build(),
        Field.Builder(name = "chargePointVariant", type = ChargePointVariantTypeOperation.operation)
            .selections(selections = VARIANT_FIELDS)
            .build(),
    )

    /**
     * __typename comes first and tells which device type each entry is, which decides whether the
     * charge-point fragment applies to it.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "integrationDeviceId", type = StringScalar.type).build(),
        Field.Builder(name = "status", type = Fields.nonNull(DeviceStatusTypeSchema.type))
            .selections(selections = STATUS_FIELDS)
            .build(),
        GraphQlFragment.Builder("FentaNiaChargePoint", listOf("FentaNiaChargePoint"))
            .selections(CHARGE_POINT_FIELDS)
            .build(),
    )

    /**
     * The two arguments read operation variables named accountNumber and propertyId, so the
     * caller's variables need those exact names.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.propertyIdField)
                        .value(Argument("propertyId"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
