/*
 * Builds the field tree that reads one device's preference settings together with its property,
 * device type and provider. SCHEDULE_SETTING_FIELDS nests in PREFERENCE_SETTING_FIELDS, which
 * nests in DEVICE_FIELDS under the public devicesFields. Each list is declared above its user
 * because object properties initialise in source order, and a list read before its own initialiser
 * ran would still be null.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FlexDevicePreferenceScheduleSettingInterfaceSchema
import app.energy2.FlexDevicePreferenceSettingInterfaceSchema
import app.energy2.FloatScalar
import app.energy2.IdScalar
import app.energy2.IntScalar
import app.energy2.KrakenFlexDeviceType
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesUnitChoice
import app.energy2.ProviderChoice
import app.energy2.TimeScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaDevicePreferenceSettings:
 * devices(accountNumber: $accountNumber, deviceId: $deviceId) { id propertyId deviceType provider
 * preferenceSetting { mode unit scheduleSettings { timeFrom timeTo timeStep min max step } } }
 */
internal object DevicePreferencesQuery {
    /**
     * All six schedule-setting values are wrapped in Fields.nonNull, so each entry carries its
     * time bounds, time step and numeric min, max and step.
     */
    private val SCHEDULE_SETTING_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "timeFrom", type = Fields.nonNull(TimeScalar.type)).build(),
        Field.Builder(name = "timeTo", type = Fields.nonNull(TimeScalar.type)).build(),
        Field.Builder(name = "timeStep", type = Fields.nonNull(IntScalar.type)).build(),
        Field.Builder(name = "min", type = Fields.nonNull(FloatScalar.type)).build(),
        Field.Builder(name = "max", type = Fields.nonNull(FloatScalar.type)).build(),
        Field.Builder(name = "step", type = Fields.nonNull(FloatScalar.type)).build(),
    )

    /**
     * scheduleSettings is a non-null list whose elements are not wrapped in Fields.nonNull, so the
     * list itself is required but an entry may still be null.
     */
    private val PREFERENCE_SETTING_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "mode", type = Fields.nonNull(PreferencesModeChoice.choices)).build(),
        Field.Builder(name = "unit", type = Fields.nonNull(PreferencesUnitChoice.choices)).build(),
        Field.Builder(
            name = "scheduleSettings",
            type = Fields.nonNull(Fields.list(FlexDevicePreferenceScheduleSettingInterfaceSchema.type)),
        )
            .selections(selections = SCHEDULE_SETTING_FIELDS)
            .build(),
    )

    /**
     * propertyId is the only nullable scalar on the device. preferenceSetting is nullable as a
     * whole, though its mode and unit are required once it is present.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "propertyId", type = IdScalar.type).build(),
        Field.Builder(name = "deviceType", type = Fields.nonNull(KrakenFlexDeviceType.type)).build(),
        Field.Builder(name = "provider", type = Fields.nonNull(ProviderChoice.type)).build(),
        Field.Builder(name = "preferenceSetting", type = FlexDevicePreferenceSettingInterfaceSchema.type)
            .selections(selections = PREFERENCE_SETTING_FIELDS)
            .build(),
    )

    /**
     * accountNumber comes first and deviceId second, read from variables named accountNumber and
     * deviceId, with a lower-case d.
     */
    val devicesFields: List<GraphQLSelection> = listOf(
        Field.Builder(name = "devices", type = Fields.list(Fields.nonNull(FentaNiaDeviceInterfaceSchema.schema)))
            .arguments(
                listOf(
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.accountNumberField)
                        .value(Argument("accountNumber"))
                        .build(),
                    Argument2.ArgumentBuilder(name = AccountFieldDefinitions.deviceIdField)
                        .value(Argument("deviceId"))
                        .build(),
                ),
            )
            .selections(selections = DEVICE_FIELDS)
            .build(),
    )
}
