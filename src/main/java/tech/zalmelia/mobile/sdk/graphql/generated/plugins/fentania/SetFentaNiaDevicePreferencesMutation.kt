/*
 * Describes a GraphQL mutation that sends a required device preferences input and reads back the
 * device id and its preferences: target type, unit, mode and an optional list of schedules, each
 * with a day of week, a time and optional min and max values. The adapter and selection objects it
 * uses carry SmartFlex names rather than this class's name. Companion constants wire them to the
 * Apollo Mutation methods, and the response is parsed into the Data, SetDevicePreferences,
 * Preferences and Schedule tree.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DayOfWeek
import unnamed.PreferenceMode
import unnamed.PreferenceUnit
import unnamed.ResponseFieldType
import unnamed.SetSmartFlexDevicePreferencesDataAdapter
import unnamed.SetSmartFlexDevicePreferencesSelections
import unnamed.SetSmartFlexDevicePreferencesVariablesAdapter
import unnamed.SmartFlexDevicePreferencesInput
import unnamed.TargetType
import unnamed.TimeOfDay
import unnamed.d
import unnamed.ti
import unnamed.ueg

data class SetFentaNiaDevicePreferencesMutation(
  val input: SmartFlexDevicePreferencesInput,
) : Mutation<SetFentaNiaDevicePreferencesMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = DOCUMENT

  override fun name() = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): ti<Data> = ADAPTER

  override fun serializeVariables(writer: ueg, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SetSmartFlexDevicePreferencesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val setDevicePreferences: SetDevicePreferences?,
  ) : Mutation.Data

  /**
   * id is non-null while preferences may be null, so a response can carry the device id without
   * any preferences.
   */
  data class SetDevicePreferences(
    val __typename: String,
    val id: String,
    val preferences: Preferences?,
  )

  /**
   * targetType, unit and mode are always present; schedules may be null, which differs from an
   * empty list.
   */
  data class Preferences(
    val __typename: String,
    val targetType: TargetType,
    val unit: PreferenceUnit,
    val mode: PreferenceMode,
    val schedules: List<Schedule>?,
  )

  /**
   * min and max are each nullable, so an entry can carry just one of them, for example min 18.0
   * with max null.
   */
  data class Schedule(
    val __typename: String,
    val dayOfWeek: DayOfWeek,
    val time: TimeOfDay,
    val min: Double?,
    val max: Double?,
  )

  companion object {
    const val OPERATION_NAME: String = "SetFentaNiaDevicePreferences"

    /**
     * schedules sit two levels deep under preferences, which is why Schedule nests below
     * Preferences in the data classes.
     */
    val DOCUMENT: String
      get() = ""+
        "mutation SetFentaNiaDevicePreferences(${'$'}input: SmartFlexDevicePreferencesInput!) {"+
        " setDevicePreferences(input: ${'$'}input) {"+
        " __typename"+
        " id"+
        " preferences {"+
        " __typename"+
        " targetType"+
        " unit"+
        " mode"+
        " schedules {"+
        " __typename"+
        " dayOfWeek"+
        " time"+
        " min"+
        " max"+
        " }"+
        " }"+
        " }"+
        " }"

    const val OPERATION_ID: String = "a000014b02c5b9ffbf8a70681c13ce75369238efcfdfeaef28bff6c391a7dc52"

    val ADAPTER: ti<Data> = SetSmartFlexDevicePreferencesDataAdapter.d()

    /**
     * Unlike the DOCUMENT getter, this val is built once when the companion is initialized, with
     * its nested selections taken from the SmartFlex selections object.
     */
    val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ResponseFieldType.type()).selections(SetSmartFlexDevicePreferencesSelections.root())
        .build()
  }
}
