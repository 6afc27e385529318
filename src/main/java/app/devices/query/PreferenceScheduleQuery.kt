/*
 * Builds the field tree that reads one device's preferences: target type, unit, mode and the list
 * of scheduled points. SCHEDULE_FIELDS nests in PREFERENCES_FIELDS and DEVICE_FIELDS under the
 * public devicesFields. Each list is declared above its user so it is built before being read.
 */
package app.devices.query

import app.energy2.AccountFieldDefinitions
import app.energy2.DayOfWeek
import app.energy2.FentaNiaDeviceInterfaceSchema
import app.energy2.FentaNiaDevicePreferenceScheduleSchema
import app.energy2.FentaNiaDevicePreferencesInterfaceSchema
import app.energy2.FloatScalar
import app.energy2.IdScalar
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.energy2.StringScalar
import app.energy2.TimeScalar
import app.graphql.api.Argument
import app.graphql.api.Argument2
import app.graphql.api.Field
import app.graphql.api.Fields
import app.graphql.api.GraphQLSelection

/**
 * Selections of GetFentaNiaDevicePreferences:
 * devices(accountNumber: $accountNumber, deviceId: $deviceId) { id __typename preferences { targetType unit mode
 * schedules { dayOfWeek time min max } } }
 */
internal object PreferenceScheduleQuery {
    /**
     * dayOfWeek and time are required for each schedule entry, while min and max may be null,
     * unlike the non-null min and max of DevicePreferencesQuery's schedule settings.
     */
    private val SCHEDULE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "dayOfWeek", type = Fields.nonNull(DayOfWeek.definition)).build(),
        Field.Builder(name = "time", type = Fields.nonNull(TimeScalar.type)).build(),
        Field.Builder(name = "min", type = FloatScalar.type).build(),
        Field.Builder(name = "max", type = FloatScalar.type).build(),
    )

    /**
     * targetType, unit and mode are all required once preferences is present, while schedules is a
     * nullable list of nullable entries.
     */
    private val PREFERENCES_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "targetType", type = Fields.nonNull(PreferencesTargetType.choices)).build(),
        Field.Builder(name = "unit", type = Fields.nonNull(PreferencesUnitChoice.choices)).build(),
        Field.Builder(name = "mode", type = Fields.nonNull(PreferencesModeChoice.choices)).build(),
        Field.Builder(name = "schedules", type = Fields.list(FentaNiaDevicePreferenceScheduleSchema.schema))
            .selections(selections = SCHEDULE_FIELDS)
            .build(),
    )

    /**
     * preferences itself is nullable, so a device without preferences returns only id and
     * __typename.
     */
    private val DEVICE_FIELDS: List<GraphQLSelection> = listOf(
        Field.Builder(name = "id", type = Fields.nonNull(IdScalar.type)).build(),
        Field.Builder(name = "__typename", type = Fields.nonNull(StringScalar.type)).build(),
        Field.Builder(name = "preferences", type = FentaNiaDevicePreferencesInterfaceSchema.type)
            .selections(selections = PREFERENCES_FIELDS)
            .build(),
    )

    /**
     * accountNumber comes first, then deviceId from the variable spelled deviceId, the same pair
     * that DevicePreferencesQuery passes.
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
