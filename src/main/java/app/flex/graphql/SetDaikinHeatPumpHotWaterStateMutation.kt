/*
 * Wraps a single mutation that changes a heat pump's hot water state and returns only the affected
 * device's identifier. The HotWaterStateInput property is written as the required $input variable.
 * SetHotWaterStateDataAdapter parses the reply into Data, and rootField() supplies the matching
 * selection tree.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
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
) : Mutation<SetDaikinHeatPumpHotWaterStateMutation.Data> {
  /** Adapter for the response data. */
  public override fun adapter(): Adapter<Data> = SetHotWaterStateDataAdapter.obj()

  /** GraphQL document of the operation. */
  public override fun document(): String = Document.document()

  /** Writes the operation variables. */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The document declares input as HotWaterStateInput!, so the constructor takes a non-null
    // value for HeatPumpInputSerializer to write.
    HeatPumpInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(SetHotWaterStateMutation.getHotWaterSelections())
        .build()
  }

  /** Operation id. */
  public override fun id(): String = "6cd2657e8faad32e92707484fc4cc8b5e1c2fd6dc7da51b85f799f6eac155c88"

  /** Operation name. */
  public override fun name(): String = "SetDaikinHeatPumpHotWaterState"

  /**
   * Each level of the reply is nullable. Callers reach the id through safe calls, e.g.
   * data.setHotWaterState?.heatPumpDevice?.krakenflexDeviceId, which yields null if any level is
   * missing.
   */
  public data class Data(
    public val setHotWaterState: SetHotWaterState?,
  ) : Mutation.Data

  public data class SetHotWaterState(
    public val heatPumpDevice: HeatPumpDevice?,
  )

  public data class HeatPumpDevice(
    public val krakenflexDeviceId: String?,
  )

  public companion object Document {
    /**
     * This selection set must stay in step with getHotWaterSelections() and the Data classes.
     */
    public fun document(): String = "mutation SetDaikinHeatPumpHotWaterState(${'\$'}input: HotWaterStateInput!) { setHotWaterState(input: ${'$'}input) { heatPumpDevice { krakenflexDeviceId } } }"
  }
}
