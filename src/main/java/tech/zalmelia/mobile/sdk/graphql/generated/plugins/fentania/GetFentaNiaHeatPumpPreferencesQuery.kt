/*
 * Defines a GraphQL query that reads the devices of an account, optionally narrowed to one device,
 * and the heat pump preferences and schedules of those devices. Each instance holds the two query
 * variables, which VariablesSerializer4 writes out. ADAPTER turns the response into the nested
 * Data, Device, Preferences and Schedule classes, and those classes mirror the selection set in
 * the document string.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DayOfWeek
import unnamed.PreferenceMode
import unnamed.PreferenceUnit
import unnamed.PrefsQueryDataAdapter
import unnamed.PrefsQuerySelections
import unnamed.QueryType
import unnamed.TargetType
import unnamed.TimeOfDay
import unnamed.VariablesSerializer4

/**
 * accountNumber is required, matching String! in the document; a null deviceId is allowed because
 * $deviceId is declared nullable.
 */
public data class GetFentaNiaHeatPumpPreferencesQuery(
  public val accountNumber: String,
  public val deviceId: String?,
) : Query<GetFentaNiaHeatPumpPreferencesQuery.Data> {
  public override fun id(): String = "d62b37a174a0b4b757040bf84f99478bed4e10c3562b6331cd5caec0ee0ddd49"

  public override fun document(): String = Companion.document

  public override fun name(): String = "GetFentaNiaHeatPumpPreferences"

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit =
      VariablesSerializer4.write(writer, this, customScalarAdapters, withDefaultValues)

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public companion object {
    /**
     * obj() wraps the data adapter so that it reads and writes a JSON object.
     */
    public val ADAPTER: Adapter<Data> = PrefsQueryDataAdapter.obj()

    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryType.type).selections(PrefsQuerySelections.root).build()

    /**
     * The getter rebuilds the string on each access; ${'$'} puts a literal dollar sign into the
     * Kotlin string, so the text contains $accountNumber and $deviceId.
     */
    public val document: String
      get() = "query GetFentaNiaHeatPumpPreferences(${'$'}accountNumber: String!, ${'$'}deviceId: String) { devices(accountNumber: ${'$'}accountNumber, deviceId: ${'$'}deviceId) { __typename id ... on FentaNiaHeatPump { preferences { __typename targetType unit mode schedules { __typename dayOfWeek time min max } } } } }"
  }

  /**
   * Both the list and each entry may be null, so callers must handle both cases.
   */
  public data class Data(
    public val devices: List<Device?>?,
  ) : Query.Data

  /**
   * onFentaNiaHeatPump is filled only when __typename is FentaNiaHeatPump, so for any other
   * device type it is null.
   */
  public data class Device(
    public val __typename: String,
    public val id: String,
    public val onFentaNiaHeatPump: OnFentaNiaHeatPump?,
  )

  public data class OnFentaNiaHeatPump(
    public val preferences: Preferences?,
  )

  public data class Preferences(
    public val __typename: String,
    public val targetType: TargetType,
    public val unit: PreferenceUnit,
    public val mode: PreferenceMode,
    public val schedules: List<Schedule?>?,
  )

  /**
   * min and max may each be null on its own.
   */
  public data class Schedule(
    public val __typename: String,
    public val dayOfWeek: DayOfWeek,
    public val time: TimeOfDay,
    public val min: Double?,
    public val max: Double?,
  )
}
