/*
 * Describes one GraphQL query that fetches an account's devices, optionally narrowed by deviceId,
 * with each device's type, provider and preference settings. The constructor's two values become
 * query variables through serializeVariables. The companion builds the query text, root field and
 * response adapter once and shares them across every instance. Responses are parsed into the
 * nested data classes, which mirror the query's selection set level by level.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DeviceProvider
import unnamed.DeviceType
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.PreferenceMode
import unnamed.PreferenceUnit
import unnamed.QueryRootType
import unnamed.SettingsDataAdapter
import unnamed.SettingsSelections
import unnamed.SettingsVariablesSerializer
import unnamed.TimeOfDay
import unnamed.objectAdapter

/**
 * Injected parameters:
 *  - $accountNumber: String!
 *  - $deviceId: String
 */
data class GetFentaNiaDevicePreferenceSettingsQuery(
  val accountNumber: String,
  val deviceId: String?,
) : Query<GetFentaNiaDevicePreferenceSettingsQuery.Data> {
  /**
   * Both the list and its entries are nullable, so callers check each level before reading a
   * device.
   */
  data class Data(
    val devices: List<Device?>?,
  ) : Query.Data

  data class Device(
    val __typename: String,
    val id: String,
    val propertyId: String?,
    val deviceType: DeviceType,
    val provider: DeviceProvider,
    val preferenceSetting: PreferenceSetting?,
  )

  data class PreferenceSetting(
    val __typename: String,
    val mode: PreferenceMode,
    val unit: PreferenceUnit,
    val scheduleSettings: List<ScheduleSetting?>,
  )

  /**
   * timeFrom and timeTo may be absent, but timeStep and step are always present; minConstraint
   * carries its own min and max, separate from this entry's.
   */
  data class ScheduleSetting(
    val __typename: String,
    val timeFrom: TimeOfDay?,
    val timeTo: TimeOfDay?,
    val timeStep: Int,
    val min: Double?,
    val minConstraint: MinConstraint?,
    val max: Double?,
    val step: Double,
  )

  data class MinConstraint(
    val __typename: String,
    val min: Double?,
    val max: Double?,
  )

  companion object {
    /**
     * As a getter, it returns the literal on each read; its field list must match the data classes
     * above, so adding a field means changing both.
     */
    val queryText: String
      get() = "query GetFentaNiaDevicePreferenceSettings(\$accountNumber: String!, \$deviceId: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceId) { __typename id propertyId deviceType provider preferenceSetting { __typename mode unit scheduleSettings { __typename timeFrom timeTo timeStep min minConstraint { __typename min max } max step } } } }"

    /**
     * Built once when the companion loads and returned by rootField() for every instance.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(SettingsSelections.selections()).build()

    private val ADAPTER: Adapter<Data> = objectAdapter(SettingsDataAdapter)
  }

  override fun id(): String = "1f1a4691e31ba4b66c92ff06a95b44aff993128494905419a4c7cc1f8cbbc2fe"

  override fun name(): String = "GetFentaNiaDevicePreferenceSettings"

  override fun document(): String = queryText

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance, so the constructor's accountNumber and deviceId are written as
    // $accountNumber and $deviceId.
    SettingsVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }
}
