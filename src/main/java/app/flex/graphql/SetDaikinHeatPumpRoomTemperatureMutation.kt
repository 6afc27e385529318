package app.flex.graphql

import M4.Q_2
import app.graphql.adapter5.SetRoomTemperatureDataAdapter
import app.graphql.adapter5.SetRoomTemperatureInputSerializer
import app.devices.query.SetRoomTemperatureMutation
import app.energy2.MutationSchema
import app.energy2.RoomTemperatureInput

/**
 * Mutation that sets the room temperature of a heat pump device.
 */
public data class SetDaikinHeatPumpRoomTemperatureMutation(
  public val input: RoomTemperatureInput?,
) : Q_2<SetDaikinHeatPumpRoomTemperatureMutation.Data> {
  /** Adapter for the response data. */
  public override fun a(): M4.a_2<Data> = M4.b_2.d(SetRoomTemperatureDataAdapter, false)

  /** GraphQL document of the operation. */
  public override fun c(): String = Document.document()

  /** Writes the operation variables. */
  public override fun d(
    writer: Q4.g_2,
    customScalarAdapters: M4.C_2,
    withDefaultValues: Boolean,
  ) {
    // Writes `input`, the only variable the document declares.
    SetRoomTemperatureInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun e(): M4.t {
    // These selections must cover the same fields as the document string: `setRoomTemperature`,
    // `heatPumpDevice` and `krakenflexDeviceId`.
    return M4.t.a_2("data", MutationSchema.mutationType)
        .e(SetRoomTemperatureMutation.roomTemperatureSelections)
        .c()
  }

  /** Operation id. */
  public override fun b(): String = "c7158bfec4e6b2c39880715d415a792a64afaf7fd5db66d964d162beac8daf3b"

  /** Operation name. */
  public override fun f(): String = "SetDaikinHeatPumpRoomTemperature"

  /**
   * Each of the three levels is nullable, so the device id can be absent at any of them.
   */
  public data class Data(
    public val setRoomTemperature: SetRoomTemperature?,
  ) : Q_2.a_2

  public data class SetRoomTemperature(
    public val heatPumpDevice: HeatPumpDevice?,
  )

  public data class HeatPumpDevice(
    public val krakenflexDeviceId: String?,
  )

  public companion object Document {
    /**
     * Here `$input` is declared without `!`, unlike the hot water mutation. This matches the
     * nullable `input` property, and the two must change together.
     */
    public fun document(): String = "mutation SetDaikinHeatPumpRoomTemperature(${'\$'}input: RoomTemperatureInput) { setRoomTemperature(input: ${'$'}input) { heatPumpDevice { krakenflexDeviceId } } }"
  }
}
