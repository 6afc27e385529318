/*
 * Describes a GraphQL query that reads, for one account number, whether a heat pump is connected
 * and the status of its climate control and water temperature. Apollo writes accountNumber through
 * serializeVariables, then ADAPTER parses the response into Data. Data holds an optional
 * HeatPumpStatus, which in turn holds ClimateControlStatus and WaterTemperatureStatus. The
 * overrides return the id, name, document and root field from constants in the companion object.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query

import unnamed.CompiledTypes
import unnamed.HeatPumpStatusDataAdapter
import unnamed.HeatPumpStatusSelections
import unnamed.HeatPumpStatusVariablesAdapter

data class GetDaikinHeatPumpStatusQuery(
  val accountNumber: String,
) : Query<GetDaikinHeatPumpStatusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance to the variables adapter; accountNumber is the only variable the
    // document declares, and it is a non-null String.
    HeatPumpStatusVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val heatPumpStatus: HeatPumpStatus?,
  ) : Query.Data

  /**
   * Each nested block can be null on its own, so a status can report isConnected even when its
   * climate or water block is absent.
   */
  data class HeatPumpStatus(
    val __typename: String,
    val isConnected: Boolean?,
    val climateControlStatus: ClimateControlStatus?,
    val waterTemperatureStatus: WaterTemperatureStatus?,
  )

  /**
   * Both temperatures are nullable separately from climateControlEnabled, so callers must
   * null-check each one even when control is enabled.
   */
  data class ClimateControlStatus(
    val __typename: String,
    val climateControlEnabled: Boolean?,
    val currentClimateControlTemperature: Double?,
    val targetClimateControlTemperature: Double?,
  )

  data class WaterTemperatureStatus(
    val __typename: String,
    val waterTemperatureEnabled: Boolean?,
    val currentWaterTemperature: Double?,
  )

  companion object {
    const val OPERATION_ID = "12e8967efc56068672e8efbbd1abb1ad5060c8e45613db3f54d334db4c65ef33"

    const val OPERATION_NAME = "GetDaikinHeatPumpStatus"

    val OPERATION_DOCUMENT: String
      get() = "query GetDaikinHeatPumpStatus(\$accountNumber: String!) { heatPumpStatus(accountNumber: \$accountNumber) { __typename isConnected climateControlStatus { __typename climateControlEnabled currentClimateControlTemperature targetClimateControlTemperature } waterTemperatureStatus { __typename waterTemperatureEnabled currentWaterTemperature } } }"

    /**
     * obj() wraps the data adapter so that the response is read and written as a JSON object.
     */
    val ADAPTER: Adapter<Data> =
      HeatPumpStatusDataAdapter.obj()

    /**
     * Private because only rootField() exposes it; Apollo's normalized cache starts from this
     * field named data and its selections.
     */
    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder(
          "data",
          CompiledTypes.type,
        ).selections(HeatPumpStatusSelections.root)
        .build()
  }
}
