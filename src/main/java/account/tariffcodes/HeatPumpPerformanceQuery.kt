/*
 * Describes one GraphQL query that fetches lifetime heat pump performance for a single device,
 * identified by euid, for an Apollo client. The client sends either the operation text or its
 * identifier, writes the euid variable through EuidWriter, and decodes the reply into Data with
 * HeatPumpPerformanceAdapter. Energy input and heat output both use the EnergyMeasurement
 * fragment, so they share one measurement shape.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.EuidWriter
import app.graphql.adapters2.HeatPumpPerformanceAdapter
import app.adapter3.EnergyMeasurement
import app.graphql4.LifetimePerformanceSelection
import app.energy.control.QueryFields

public data class HeatPumpPerformanceQuery(
  public val euid: String,
) : Query<HeatPumpPerformanceQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this instance so the writer can read euid, and forwards withDefaultValues unchanged.
    EuidWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = HeatPumpPerformanceAdapter.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryFields.queryType).selections(LifetimePerformanceSelection.rootFields).build()

  // Named after the GraphQL operation rather than this class.
  public override fun toString(): String = "OctoHeatPumpLifetimePerformanceQuery(euid=" + euid + ")"

  /**
   * The only root field is nullable, so callers must handle a Data whose performance record is
   * null.
   */
  @Suppress("ArrayInDataClass")
  public data class Data(
    public val octoHeatPumpLifetimePerformance: OctoHeatPumpLifetimePerformance?,
  ) : Query.Data

  public data class EnergyInput(
    public val __typename: String,
    public val energyMeasurement: EnergyMeasurement,
  )

  public data class HeatOutput(
    public val __typename: String,
    public val energyMeasurement: EnergyMeasurement,
  )

  /**
   * readAt and both energy blocks are non-null, but seasonalCoefficientOfPerformance may be null,
   * so callers must check it before they use it.
   */
  public data class OctoHeatPumpLifetimePerformance(
    public val readAt: kotlin.time.Instant,
    public val seasonalCoefficientOfPerformance: Double?,
    public val energyInput: EnergyInput,
    public val heatOutput: HeatOutput,
  )

  public companion object {
    public const val OPERATION_ID: String = "9b27330ad6f653e3a3cfd578eddf32beff5a214a55bdbc5cd8c00ceb89f5b053"

    /**
     * This getter builds the string on each access, and each ${'$'} puts a literal dollar sign
     * into the GraphQL variable reference instead of starting a Kotlin string template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OctoHeatPumpLifetimePerformance(${'$'}euid: ID!) { octoHeatPumpLifetimePerformance(euid: ${'$'}euid) { readAt seasonalCoefficientOfPerformance energyInput { __typename ...EnergyMeasurement } heatOutput { __typename ...EnergyMeasurement } } }  fragment EnergyMeasurement on Energy { value unit }"

    public const val OPERATION_NAME: String = "OctoHeatPumpLifetimePerformance"
  }
}
