package account.tariffcodes

import M4.d
import app.graphql.adapters2.EuidWriter
import app.graphql.adapters2.HeatPumpPerformanceAdapter
import app.adapter3.EnergyMeasurement
import app.graphql4.LifetimePerformanceSelection
import app.energy.control.QueryFields

/**
 * Only the euid is sent here. Unlike the sensors query, no account number is passed.
 */
public data class HeatPumpPerformanceQuery(
  public val euid: String,
) : M4.Z_2<HeatPumpPerformanceQuery.Data> {
  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  public override fun f(): String = OPERATION_NAME

  public override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ): Unit {
    EuidWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun a(): M4.a_2<Data> = HeatPumpPerformanceAdapter.d()

  public override fun e(): M4.t = M4.t.a_2("data", QueryFields.queryType).e(LifetimePerformanceSelection.rootFields).c()

  // Named after the GraphQL operation rather than this class.
  public override fun toString(): String = "OctoHeatPumpLifetimePerformanceQuery(euid=" + euid + ")"

  @Suppress("ArrayInDataClass")
  public data class Data(
    public val octoHeatPumpLifetimePerformance: OctoHeatPumpLifetimePerformance?,
  ) : M4.Z_2.a_2

  public data class EnergyInput(
    public val __typename: String,
    public val energyMeasurement: EnergyMeasurement,
  )

  public data class HeatOutput(
    public val __typename: String,
    public val energyMeasurement: EnergyMeasurement,
  )

  /**
   * Only the coefficient is nullable. Energy input and heat output are declared non-null and share
   * the EnergyMeasurement fragment of value and unit.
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
     * The euid variable is declared ID! in the document but held as a plain String here. ${'$'}
     * keeps the dollar sign literal instead of starting a template.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query OctoHeatPumpLifetimePerformance(${'$'}euid: ID!) { octoHeatPumpLifetimePerformance(euid: ${'$'}euid) { readAt seasonalCoefficientOfPerformance energyInput { __typename ...EnergyMeasurement } heatOutput { __typename ...EnergyMeasurement } } }  fragment EnergyMeasurement on Energy { value unit }"

    public const val OPERATION_NAME: String = "OctoHeatPumpLifetimePerformance"
  }
}
