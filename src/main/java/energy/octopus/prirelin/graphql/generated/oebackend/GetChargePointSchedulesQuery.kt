/*
 * Describes the GetChargePointSchedules GraphQL query for an Apollo client. The constructor holds
 * the two variables, and the Query overrides give Apollo the operation text, name and id, a
 * serializer for the variables, and an adapter and root field for reading the response. When the
 * query runs, serializeVariables writes accountNumber and deviceUUID to JSON. ADAPTER then parses
 * the reply into Data, which nests a list of Schedule entries, each a day with its
 * ChargePointScheduleSetting list of start, end and action values. Every override returns a
 * companion-object value, so all instances share one document, adapter and root field.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargePointAction
import unnamed.ChargePointSchedulesDataAdapter
import unnamed.ChargePointSchedulesFieldAdapter
import unnamed.ChargePointSchedulesVariablesSerializer
import unnamed.ControllerListAdapter
import unnamed.ScheduleDay
import unnamed.TimeOfDay

data class GetChargePointSchedulesQuery(
  public val accountNumber: String,
  public val deviceUUID: String,
) : Query<GetChargePointSchedulesQuery.Data> {
  /**
   * Returns a fixed id that does not depend on accountNumber or deviceUUID, so every instance of
   * this query reports the same id.
   */
  public override fun id(): String = 
      "d5fb3cb0e2c860891f7d7a05c74afc8e435c3de602975e2eb8c8677c234c2af7"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands all variable writing to the serializer, passing this so it can read both properties,
    // and forwards withDefaultValues unchanged.
    ChargePointSchedulesVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Data
   *
   * @param chargePointSchedules: Get the charge point schedules for an account
   */
  public data class Data(
    public val chargePointSchedules: ChargePointSchedules,
  ) : Query.Data

  /**
   * ChargePointSchedules
   *
   * @param schedules: The list of all the schedules settings for the charge point
   */
  public data class ChargePointSchedules(
    public val __typename: String,
    public val schedules: List<Schedule>,
  )

  /**
   * Schedule
   *
   * @param chargePointScheduleSettings: The list of schedule settings for a day
   */
  public data class Schedule(
    public val __typename: String,
    public val day: ScheduleDay,
    public val chargePointScheduleSettings: List<ChargePointScheduleSetting>,
  )

  /**
   * ChargePointScheduleSetting
   *
   * @param start: The start time
   * @param end: The end time
   * @param action: The action
   */
  public data class ChargePointScheduleSetting(
    public val __typename: String,
    public val start: TimeOfDay,
    public val end: TimeOfDay,
    public val action: ChargePointAction,
  )

  public companion object {
    public const val OPERATION_NAME: String = "GetChargePointSchedules"

    /**
     * Both variables are non-null (!) in the document, and deviceUUID is typed UUID there while
     * the Kotlin property is a String. Each selection level asks for __typename, which fills the
     * __typename property of the matching nested class.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetChargePointSchedules(\$accountNumber: String!, \$deviceUUID: UUID!) { chargePointSchedules(accountNumber: \$accountNumber, deviceUUID: \$deviceUUID) { __typename schedules { __typename day chargePointScheduleSettings { __typename start end action } } } }"

    public val ADAPTER: Adapter<Data> = ChargePointSchedulesDataAdapter.obj()

    /**
     * The root field is named data and takes its selection set from
     * ChargePointSchedulesFieldAdapter, which Apollo uses when it walks the response.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = ControllerListAdapter.type()
    ).selections(ChargePointSchedulesFieldAdapter.selections()).build()
  }
}
