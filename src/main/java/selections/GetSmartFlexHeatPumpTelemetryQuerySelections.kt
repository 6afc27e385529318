/*
 * Builds the selection tree for the heat pump telemetry query from the leaves up. It starts with
 * four small field lists for mode, current temperatures, target temperature and activity. These
 * feed the heat pump status fragment, then the status field, then the device fields, and finally
 * the root devices field. Only devicesFields is public. The lists are plain object properties, so
 * they are created in declaration order on first use, and each child list must stay above the list
 * that reads it.
 */
package selections

import app.energy2.AccountFieldDefinitions
import app.energy2.ActivitySchema
import app.energy2.DateTimeScalar
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaDeviceStatusInterfaceSchema
import app.energy2.FloatScalar
import app.energy2.FunctionalModeSchema
import app.energy2.HeatPumpActivity
import app.energy2.HeatPumpMode
import app.energy2.IdScalar
import app.energy2.StringScalar
import app.energy2.TargetTemperatureSchema
import app.energy2.ZoneTemperatureSchema
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQlFragment
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaHeatPumpTelemetry:
 * devices(accountNumber: $accountNumber, deviceId: $deviceID) { __typename id ... on FentaNiaHeatPump { status {
 * __typename ... on FentaNiaHeatPumpStatus { mode { value timestamp } currentTemperatures { timestamp value zone }
 * targetTemperature { value timestamp } activity { value timestamp } } } } }
 */
object GetSmartFlexHeatPumpTelemetryQuerySelections {
    /**
     * Mode and activity both pair a value with a DateTime timestamp; only the value's type
     * differs.
     */
    private val MODE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = HeatPumpMode.choices).build(),
        Field.Builder(name = "timestamp", type = DateTimeScalar.scalar).build(),
    )

    /**
     * These fields are selected for each entry of the currentTemperatures list. Alongside the
     * Float value, zone is a String not wrapped in nonNull.
     */
    private val CURRENT_TEMPERATURE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "timestamp", type = DateTimeScalar.scalar).build(),
        Field.Builder(name = "value", type = FloatScalar.type).build(),
        Field.Builder(name = "zone", type = StringScalar.type).build(),
    )

    /**
     * The target temperature is a Float value with its timestamp.
     */
    private val TARGET_TEMPERATURE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = FloatScalar.type).build(),
        Field.Builder(name = "timestamp", type = DateTimeScalar.scalar).build(),
    )

    private val ACTIVITY_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = HeatPumpActivity.descriptor).build(),
        Field.Builder(name = "timestamp", type = DateTimeScalar.scalar).build(),
    )

    /**
     * These fields are read only when status is a FentaNiaHeatPumpStatus, through the fragment in
     * STATUS_FIELDS. currentTemperatures is the only list-valued field here.
     */
    private val HEAT_PUMP_STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "mode", type = FunctionalModeSchema.type)
            .selections(selections = MODE_FIELDS)
            .build(),
        Field.Builder(name = "currentTemperatures", type = Fields.list(ZoneTemperatureSchema.zoneTemperatureType))
            .selections(selections = CURRENT_TEMPERATURE_FIELDS)
            .build(),
        Field.Builder(name = "targetTemperature", type = TargetTemperatureSchema.type)
            .selections(selections = TARGET_TEMPERATURE_FIELDS)
            .build(),
        Field.Builder(name = "activity", type = ActivitySchema.activityType)
            .selections(selections = ACTIVITY_FIELDS)
            .build(),
    )

    /**
     * The non-null __typename is selected beside the fragment so the response can be matched to
     * its concrete type. A status of any other type returns only __typename.
     */
    private val STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        GraphQlFragment.Builder("FentaNiaHeatPumpStatus", listOf("FentaNiaHeatPumpStatus"))
            .selections(HEAT_PUMP_STATUS_FIELDS)
            .build(),
    )

    /**
     * status is typed with the device status interface, so its concrete fields arrive only through
     * the fragment above.
     */
    private val HEAT_PUMP_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "status", type = FentaNiaDeviceStatusInterfaceSchema.type)
            .selections(selections = STATUS_FIELDS)
            .build(),
    )

    /**
     * Every device returns __typename and id, but status is asked only of FentaNiaHeatPump
     * devices, so other device types come back without it.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        GraphQlFragment.Builder("FentaNiaHeatPump", listOf("FentaNiaHeatPump"))
            .selections(HEAT_PUMP_FIELDS)
            .build(),
    )

    /**
     * This root field is a list of non-null devices that takes the accountNumber and deviceID
     * variables. The variable name has a capitalised ID, and the operation's declaration must
     * match it exactly.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.deviceIdField)
                        .value(Argument("deviceID"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
