/*
 * Builds the field tree for one inverter's telemetry: power readings and connection states per
 * component, plus site consumption and export. The leaf lists feed TELEMETRY_FIELDS, which sits
 * inside a fragment on FentaNiaInverter in DEVICE_FIELDS, under the public devicesFields. Each
 * list is declared above the list that uses it because the object's properties initialise top to
 * bottom.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.BatteryTelemetryOperation
import app.energy2.ConnectionStatus
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaInverterTelemetrySchema
import app.energy2.FloatScalar
import app.energy2.GridTelemetrySchema
import app.energy2.IdScalar
import app.energy2.InverterTelemetrySchema
import app.energy2.SiteTelemetryOperation
import app.energy2.SolarTelemetrySchema
import app.energy2.StringScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQlFragment
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaInverterTelemetry:
 * devices(accountNumber: $accountNumber, deviceId: $deviceID) { __typename id ... on FentaNiaInverter { telemetry {
 * inverter { connectionStatus powerInKw } battery { connectionStatus powerInKw stateOfCharge } solar { powerInKw }
 * grid { powerInKw } site { consumptionInKw exportInKw } } } }
 */
internal object InverterTelemetryQuery {
    /**
     * The inverter reports its connection status and power, with no state of charge.
     */
    private val INVERTER_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "connectionStatus", type = ConnectionStatus.definition).build(),
        Field.Builder(name = "powerInKw", type = FloatScalar.type).build(),
    )

    /**
     * The battery adds stateOfCharge to the inverter's pair of fields, and none of the three is
     * wrapped in Fields.nonNull.
     */
    private val BATTERY_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "connectionStatus", type = ConnectionStatus.definition).build(),
        Field.Builder(name = "powerInKw", type = FloatScalar.type).build(),
        Field.Builder(name = "stateOfCharge", type = FloatScalar.type).build(),
    )

    /**
     * One list instance is shared by solar and grid, so a field added here is requested for both.
     */
    private val POWER_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "powerInKw", type = FloatScalar.type).build(),
    )

    /**
     * The site reports consumption and export in place of a single power figure.
     */
    private val SITE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "consumptionInKw", type = FloatScalar.type).build(),
        Field.Builder(name = "exportInKw", type = FloatScalar.type).build(),
    )

    /**
     * None of the five sub-objects or their readings is wrapped in Fields.nonNull, so any
     * component can be absent from a given response.
     */
    private val TELEMETRY_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "inverter", type = InverterTelemetrySchema.inverterTelemetryType)
            .selections(selections = INVERTER_FIELDS)
            .build(),
        Field.Builder(name = "battery", type = BatteryTelemetryOperation.operation)
            .selections(selections = BATTERY_FIELDS)
            .build(),
        Field.Builder(name = "solar", type = SolarTelemetrySchema.type)
            .selections(selections = POWER_FIELDS)
            .build(),
        Field.Builder(name = "grid", type = GridTelemetrySchema.type)
            .selections(selections = POWER_FIELDS)
            .build(),
        Field.Builder(name = "site", type = SiteTelemetryOperation.operation)
            .selections(selections = SITE_FIELDS)
            .build(),
    )

    /**
     * Only telemetry is selected from inverters, and it reaches the response only through the
     * fragment below.
     */
    private val INVERTER_DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "telemetry", type = FentaNiaInverterTelemetrySchema.type)
            .selections(selections = TELEMETRY_FIELDS)
            .build(),
    )

    /**
     * Devices whose __typename is not FentaNiaInverter come back with only __typename and id.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        GraphQlFragment.Builder("FentaNiaInverter", listOf("FentaNiaInverter"))
            .selections(INVERTER_DEVICE_FIELDS)
            .build(),
    )

    /**
     * The device id is read from the variable spelled deviceID, the same spelling DeviceStateQuery
     * uses.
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
