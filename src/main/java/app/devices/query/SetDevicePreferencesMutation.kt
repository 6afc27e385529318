/*
 * Describes the mutation that sets a device's preferences and reads back the stored result,
 * including its schedule entries. The init block builds four lists from the inside out: schedule
 * fields, preference fields, device fields, then the mutation field. Each later list embeds the
 * previous one, so that order must hold. The result type is imported under the alias SetupState.
 */
package app.devices.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy2.DayOfWeek
import app.energy2.FloatScalar
import app.energy2.IdScalar
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.energy2.FentaNiaDeviceInterfaceSchema as SetupState
import app.energy2.FentaNiaDevicePreferenceScheduleSchema
import app.energy2.FentaNiaDevicePreferencesInterfaceSchema
import app.energy2.MutationSchema
import app.energy2.StringScalar
import app.energy2.TimeScalar

object SetDevicePreferencesMutation {
    private lateinit var scheduleSelections: List<CompiledSelection>
    private lateinit var preferencesSelections: List<CompiledSelection>
    private lateinit var devicePreferencesSelections: List<CompiledSelection>
    private lateinit var mutationSelections: List<CompiledSelection>

    init {
        // Local alias for the companion, used for both float fields below.
        val floatScalar = FloatScalar.Companion
        // Each schedule entry has a non-null day, time and max, but min is nullable, so readers
        // must allow min to be absent.
        SetDevicePreferencesMutation.scheduleSelections = listOf(CompiledField.Builder("dayOfWeek", DayOfWeek.definition.notNull()).build(), CompiledField.Builder("time", TimeScalar.type.notNull()).build(), CompiledField.Builder("min", floatScalar.type).build(), CompiledField.Builder("max", floatScalar.type.notNull()).build())
        // targetType, unit and mode are non-null. schedules is a nullable list, read through the
        // schedule selections built above.
        SetDevicePreferencesMutation.preferencesSelections = listOf(CompiledField.Builder("targetType", PreferencesTargetType.choices.notNull()).build(), CompiledField.Builder("unit", PreferencesUnitChoice.choices.notNull()).build(), CompiledField.Builder("mode", PreferencesModeChoice.choices.notNull()).build(), CompiledField.Builder("schedules", FentaNiaDevicePreferenceScheduleSchema.schema.list()).selections(SetDevicePreferencesMutation.scheduleSelections).build())
        // id and __typename are always present, while preferences may come back null.
        SetDevicePreferencesMutation.devicePreferencesSelections = listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build(), CompiledField.Builder("__typename", StringScalar.type.notNull()).build(), CompiledField.Builder("preferences", FentaNiaDevicePreferencesInterfaceSchema.type).selections(SetDevicePreferencesMutation.preferencesSelections).build())
        // The whole input object comes from a single variable named input, which must match
        // MutationSchema.setDevicePreferencesInput.
        SetDevicePreferencesMutation.mutationSelections = listOf(CompiledField.Builder("setDevicePreferences", SetupState.schema).arguments(listOf(CompiledArgument.Builder(MutationSchema.setDevicePreferencesInput).value(CompiledVariable("input")).build())).selections(SetDevicePreferencesMutation.devicePreferencesSelections).build())
    }

    fun getMutationSelections(): List<CompiledSelection> {
        return SetDevicePreferencesMutation.mutationSelections
    }
}
