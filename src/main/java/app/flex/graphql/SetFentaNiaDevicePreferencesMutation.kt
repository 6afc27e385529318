/*
 * Wraps a mutation that saves a device's preference settings and reads back the stored
 * preferences. The required $input variable is written from the FentaNiaDevicePreferencesInput
 * property. SetDevicePreferencesDataAdapter parses the reply, which carries the device id and
 * __typename. It also carries a preferences object with target type, unit, mode and an optional
 * list of weekly schedule entries.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter5.PreferencesVariablesAdapter
import app.graphql.adapter5.SetDevicePreferencesDataAdapter
import app.devices.query.SetDevicePreferencesMutation
import time.TimeOfDay
import app.energy2.DayOfWeek
import app.energy2.MutationSchema
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.energy2.FentaNiaDevicePreferencesInput

/**
 * Mutation that sets the preferences of a FentaNia device.
 */
public data class SetFentaNiaDevicePreferencesMutation(
  public val input: FentaNiaDevicePreferencesInput,
) : Mutation<SetFentaNiaDevicePreferencesMutation.Data> {
  /** Adapter for the response data. */
  public override fun adapter(): Adapter<Data> = SetDevicePreferencesDataAdapter.obj()

  /** GraphQL document of the operation. */
  public override fun document(): String = Document.document()

  /** Writes the operation variables. */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes `input`, which the document declares as `FentaNiaDevicePreferencesInput!`.
    PreferencesVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun rootField(): CompiledField {
    // getMutationSelections() must list the same fields as the document, down to each schedule
    // entry's dayOfWeek, time, min and max.
    return CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(SetDevicePreferencesMutation.getMutationSelections())
        .build()
  }

  /** Operation id. */
  public override fun id(): String = "040dbac3f0700c4d8ab6798b49d738560fa91cc43d83f0cac2ea94223d6b0455"

  /** Operation name. */
  public override fun name(): String = "SetFentaNiaDevicePreferences"

  public data class Data(
    public val setDevicePreferences: SetDevicePreferences?,
  ) : Mutation.Data

  /**
   * id and __typename are non-null, while preferences may be null even when the payload itself is
   * present.
   */
  public data class SetDevicePreferences(
    public val id: String,
    public val __typename: String,
    public val preferences: Preferences?,
  )

  /**
   * targetType, unit and mode are enum-typed and non-null. A null schedules list is a separate
   * case from an empty one, so callers must handle both.
   */
  public data class Preferences(
    public val targetType: PreferencesTargetType,
    public val unit: PreferencesUnitChoice,
    public val mode: PreferencesModeChoice,
    public val schedules: List<Schedule>?,
  )

  /**
   * Each entry pairs a day of the week and a time of day with bounds. max is always present while
   * min is nullable, so an entry may carry only an upper bound.
   */
  public data class Schedule(
    public val dayOfWeek: DayOfWeek,
    public val time: TimeOfDay,
    public val min: Double?,
    public val max: Double,
  )

  public companion object Document {
    /**
     * The selection order id, __typename, preferences mirrors the properties of
     * SetDevicePreferences, and the nested schedules fields mirror Schedule.
     */
    public fun document(): String = "mutation SetFentaNiaDevicePreferences(${'\$'}input: FentaNiaDevicePreferencesInput!) { setDevicePreferences(input: ${'$'}input) { id __typename preferences { targetType unit mode schedules { dayOfWeek time min max } } } }"
  }
}
