package app.flex.graphql

import M4.Q_2
import app.graphql.adapter5.HeatPumpInputSerializer
import app.graphql.adapter5.SetHotWaterStateDataAdapter
import app.devices.query.SetHotWaterStateMutation
import app.energy2.HotWaterStateInput
import app.energy2.MutationSchema

/**
 * Mutation that sets the hot water state of a heat pump device.
 */
public data class SetDaikinHeatPumpHotWaterStateMutation(
  public val input: HotWaterStateInput,
) : Q_2<SetDaikinHeatPumpHotWaterStateMutation.Data> {
  /** Adapter for the response data. */
  public override fun a(): M4.a_2<Data> = M4.b_2.d(SetHotWaterStateDataAdapter, false)

  /** GraphQL document of the operation. */
  public override fun c(): String = Document.document()

  /** Writes the operation variables. */
  public override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes `input` as the only variable. The document declares it `HotWaterStateInput!`, so the
    // property is non-null.
    HeatPumpInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun e(): M4.t {
    return M4.t.a_2("data", MutationSchema.mutationType)
        .e(SetHotWaterStateMutation.hotWaterSelections)
        .c()
  }

  /** Operation id. */
  public override fun b(): String = "6cd2657e8faad32e92707484fc4cc8b5e1c2fd6dc7da51b85f799f6eac155c88"

  /** Operation name. */
  public override fun f(): String = "SetDaikinHeatPumpHotWaterState"

  /**
   * Every field down to `krakenflexDeviceId` is nullable, so callers must handle null at each
   * level.
   */
  public data class Data(
    public val setHotWaterState: SetHotWaterState?,
  ) : Q_2.a_2

  public data class SetHotWaterState(
    public val heatPumpDevice: HeatPumpDevice?,
  )

  public data class HeatPumpDevice(
    public val krakenflexDeviceId: String?,
  )

  public companion object Document {
    /**
     * `${'\$'}` and `${'$'}` both produce a literal dollar sign, so `$input` reaches the server as
     * a GraphQL variable and not a Kotlin template.
     */
    public fun document(): String = "mutation SetDaikinHeatPumpHotWaterState(${'\$'}input: HotWaterStateInput!) { setHotWaterState(input: ${'$'}input) { heatPumpDevice { krakenflexDeviceId } } }"
  }
}
