package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ChargingStreaksDataAdapter
import unnamed.ChargingStreaksFieldAdapter
import unnamed.ChargingStreaksVariablesSerializer
import unnamed.ChargingStreakDayType
import unnamed.ControllerListAdapter
import unnamed.DateValue

/**
 * The account number is the only variable. Data.chargingStreaks is nullable, so callers must
 * handle a null result as well as an empty chargingStreakDetail list.
 */
data class GetChargingStreaksQuery(
  public val accountNumber: String,
) : Query<GetChargingStreaksQuery.Data> {
  /**
   * This id must stay paired with OPERATION_DOCUMENT. Editing the query text alone leaves the two
   * out of step.
   */
  public override fun id(): String = "fc9e0b60ed602c38526f7c63614f74f2110f369277e0462651e9ddbd4cde2b74"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ChargingStreaksVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Data
   *
   * @param chargingStreaks: Get the charging streaks for an account
   */
  public data class Data(
    public val chargingStreaks: ChargingStreaks?,
  ) : Query.Data

  /**
   * ChargingStreaks
   *
   * @param currentChargingStreakCount: The current charging streak count
   * @param currentFreezeCount: The current freeze count
   * @param chargingStreakDetail: The list details for each charging streak day
   */
  public data class ChargingStreaks(
    public val __typename: String,
    public val currentChargingStreakCount: Int,
    public val currentFreezeCount: Int,
    public val chargingStreakDetail: List<ChargingStreakDetail>,
  )

  /**
   * ChargingStreakDetail
   *
   * @param localDate: The date for this charging streak day
   * @param chargingStreakDayType: The charging streak day type for this charging streak date
   * @param milestoneDay: The milestone charging streak day remarks
   */
  public data class ChargingStreakDetail(
    public val __typename: String,
    public val localDate: DateValue,
    public val chargingStreakDayType: ChargingStreakDayType,
    public val milestoneDay: Int?,
  )

  public companion object {
    public const val OPERATION_NAME: String = "GetChargingStreaks"

    /**
     * milestoneDay is the only nullable field in each detail entry, while both counts are non-null
     * Ints. Any field added to the selection needs a property and adapter handling to match.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetChargingStreaks(\$accountNumber: String!) { chargingStreaks(accountNumber: \$accountNumber) { __typename currentChargingStreakCount currentFreezeCount chargingStreakDetail { __typename localDate chargingStreakDayType milestoneDay } } }"

    public val ADAPTER: Adapter<Data> = ChargingStreaksDataAdapter.obj()

    /**
     * The root field is named data. Its selections come from ChargingStreaksFieldAdapter and have
     * to agree with OPERATION_DOCUMENT.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = ControllerListAdapter.type()
    ).selections(ChargingStreaksFieldAdapter.selections()).build()
  }
}
