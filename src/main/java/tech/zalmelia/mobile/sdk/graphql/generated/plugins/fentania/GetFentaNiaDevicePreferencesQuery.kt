/*
 * Describes a GraphQL query that fetches an account's devices, optionally limited to one deviceId,
 * with each device's preferences. These preferences cover target type, unit, mode, grid export, a
 * schedule list and whether charging duration is capped. serializeVariables writes the
 * constructor's two values as variables. The companion's query text, root field and adapter are
 * built once and shared by every instance. Responses are parsed into the nested data classes,
 * which follow the query's selection set.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DayOfWeek
import unnamed.GridExport
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.PreferenceMode
import unnamed.PreferenceUnit
import unnamed.PreferencesDataAdapter
import unnamed.PreferencesSelections
import unnamed.PreferencesVariablesSerializer
import unnamed.QueryRootType
import unnamed.TargetType
import unnamed.TimeOfDay
import unnamed.objectAdapter

/**
 * Injected parameters:
 *  - $accountNumber: String!
 *  - $deviceId: String
 */
data class GetFentaNiaDevicePreferencesQuery(
  val accountNumber: String,
  val deviceId: String?,
) : Query<GetFentaNiaDevicePreferencesQuery.Data> {
  data class Data(
    val devices: List<Device?>?,
  ) : Query.Data

  data class Device(
    val __typename: String,
    val id: String,
    val preferences: Preferences?,
  )

  /**
   * schedules may be null and may hold null entries, while every other field here is non-null.
   */
  data class Preferences(
    val __typename: String,
    val targetType: TargetType,
    val unit: PreferenceUnit,
    val mode: PreferenceMode,
    val gridExport: GridExport,
    val schedules: List<Schedule?>?,
    val isChargingDurationCapped: Boolean,
  )

  /**
   * Each entry pins a day and a time; min, max and upperLimit are each optional, so an entry can
   * carry any subset of bounds.
   */
  data class Schedule(
    val __typename: String,
    val dayOfWeek: DayOfWeek,
    val time: TimeOfDay,
    val min: Double?,
    val max: Double?,
    val upperLimit: Double?,
  )

  companion object {
    /**
     * Returned fresh on each read; its field names must match the data classes, so a change to one
     * needs the other.
     */
    val queryText: String
      get() = "query GetFentaNiaDevicePreferences(\$accountNumber: String!, \$deviceId: String) { devices(accountNumber: \$accountNumber, deviceId: \$deviceId) { __typename id preferences { __typename targetType unit mode gridExport schedules { __typename dayOfWeek time min max upperLimit } isChargingDurationCapped } } }"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type).selections(PreferencesSelections.selections()).build()

    /**
     * Private; adapter() hands out this single instance, which turns a response's data object into
     * Data.
     */
    private val ADAPTER: Adapter<Data> = objectAdapter(PreferencesDataAdapter)
  }

  override fun id(): String = "aa0c9ef319121431c1b97c5440aeb837ae9d722065cca9afd9e5a80c7e2a0cff"

  override fun name(): String = "GetFentaNiaDevicePreferences"

  override fun document(): String = queryText

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates with this instance, so accountNumber and deviceId from the constructor supply
    // $accountNumber and $deviceId.
    PreferencesVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }
}
