/*
 * Builds the static selection tree for the batteryDevice field. The tree covers the device's
 * identifiers, its params, its live status with three timestamped readings, and its charging
 * preferences. Each private list is one nesting level, handed to its parent Field.Builder through
 * selections, and batteryDeviceField is the only public entry point. The field takes accountNumber
 * and propertyId, each bound to the operation variable of the same name.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.BatteryChargingPreferencesTypeSchema
import app.energy2.BatteryDeviceTypeSchema
import app.energy2.BatteryParamsTypeSchema
import app.energy2.BooleanScalar
import app.energy2.DateTimeScalar
import app.energy2.DeviceStatusReadingTypeSchema
import app.energy2.DeviceStatusReadingsTypeSchema
import app.energy2.DeviceStatusTypeSchema
import app.energy2.FloatScalar
import app.energy2.IdScalar
import app.energy2.IntScalar
import app.energy2.KrakenFlexDeviceType
import app.energy2.ProviderChoice
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

internal object BatteryDeviceSelections {
    /**
     * Property initializers of an object run top to bottom, so each child list must be declared
     * before the list that nests it.
     */
    private val VARIANT_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "variantId", type = IdScalar.type).build(),
    )

    /**
     * Holds the same two fields as ENERGY_FIELDS and SOC_FIELDS: a Float value and a DateTime
     * timestamp, both wrapped in Fields.nonNull.
     */
    private val ACTIVE_POWER_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = Fields.nonNull(FloatScalar.type)).build(),
        Field.Builder(name = "timestamp", type = Fields.nonNull(DateTimeScalar.scalar)).build(),
    )

    private val ENERGY_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = Fields.nonNull(FloatScalar.type)).build(),
        Field.Builder(name = "timestamp", type = Fields.nonNull(DateTimeScalar.scalar)).build(),
    )

    private val SOC_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "value", type = Fields.nonNull(FloatScalar.type)).build(),
        Field.Builder(name = "timestamp", type = Fields.nonNull(DateTimeScalar.scalar)).build(),
    )

    /**
     * All three readings use DeviceStatusReadingTypeSchema.schema as their type and differ only in
     * field name. A response therefore holds, for example, readings.socPercentage.value alongside
     * readings.energyInKwh.value.
     */
    private val READING_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "activePowerInKw", type = DeviceStatusReadingTypeSchema.schema)
            .selections(selections = ACTIVE_POWER_FIELDS)
            .build(),
        Field.Builder(name = "energyInKwh", type = DeviceStatusReadingTypeSchema.schema)
            .selections(selections = ENERGY_FIELDS)
            .build(),
        Field.Builder(name = "socPercentage", type = DeviceStatusReadingTypeSchema.schema)
            .selections(selections = SOC_FIELDS)
            .build(),
    )

    /**
     * suspended, maxImportInKw, maxExportInKw and pluggedIn are built without Fields.nonNull,
     * unlike the reading values and timestamps.
     */
    private val DEVICE_STATUS_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "suspended", type = BooleanScalar.type).build(),
        Field.Builder(name = "maxImportInKw", type = FloatScalar.type).build(),
        Field.Builder(name = "maxExportInKw", type = FloatScalar.type).build(),
        Field.Builder(name = "pluggedIn", type = BooleanScalar.type).build(),
        Field.Builder(name = "readings", type = DeviceStatusReadingsTypeSchema.schema)
            .selections(selections = READING_FIELDS)
            .build(),
    )

    private val CHARGING_PREFERENCE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "minimumSocPercentage", type = IntScalar.type).build(),
        Field.Builder(name = "maximumSocPercentage", type = IntScalar.type).build(),
    )

    /**
     * The children of batteryDevice: three scalar identifiers, then params, deviceStatus and
     * chargingPreferences, each carrying its own nested list declared above.
     */
    private val BATTERY_DEVICE_CHILD_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "krakenflexDeviceId", type = IdScalar.type).build(),
        Field.Builder(name = "deviceType", type = KrakenFlexDeviceType.type).build(),
        Field.Builder(name = "provider", type = ProviderChoice.type).build(),
        Field.Builder(name = "params", type = BatteryParamsTypeSchema.batteryParamsType)
            .selections(selections = VARIANT_FIELDS)
            .build(),
        Field.Builder(name = "deviceStatus", type = DeviceStatusTypeSchema.type)
            .selections(selections = DEVICE_STATUS_FIELDS)
            .build(),
        Field.Builder(name = "chargingPreferences", type = BatteryChargingPreferencesTypeSchema.batteryChargingPreferencesType)
            .selections(selections = CHARGING_PREFERENCE_FIELDS)
            .build(),
    )

    /**
     * The two arguments are listed under the names AccountFieldDefinitions.accountNumber6 and
     * AccountFieldDefinitions.propertyId3. Their values point at the variables accountNumber and
     * propertyId, so an operation using this tree supplies both.
     */
    val batteryDeviceField: List<GraphQLSelection> = listOf(
        Field.Builder(name = "batteryDevice", type = BatteryDeviceTypeSchema.batteryDeviceType)
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumber6)
                        .value(Argument("accountNumber"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.propertyId3)
                        .value(Argument("propertyId"))
                        .build(),
                ),
            )
            .selections(selections = BATTERY_DEVICE_CHILD_FIELDS)
            .build(),
    )
}
