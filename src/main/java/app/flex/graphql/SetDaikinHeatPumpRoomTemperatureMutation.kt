/*
 * Wraps a mutation that sets a heat pump's room temperature and returns the affected device's
 * identifier. The input property is written as $input, SetRoomTemperatureDataAdapter parses the
 * reply into Data, and rootField() gives the matching selections.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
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
) : Mutation<SetDaikinHeatPumpRoomTemperatureMutation.Data> {
  /** Adapter for the response data. */
  public override fun adapter(): Adapter<Data> = SetRoomTemperatureDataAdapter.obj()

  /** GraphQL document of the operation. */
  public override fun document(): String = Document.document()

  /** Writes the operation variables. */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Unlike the hot water mutation, input may be null here. This matches the document's
    // RoomTemperatureInput variable, which has no '!' and so is optional.
    SetRoomTemperatureInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /** Root "data" field with the selections of the response. */
  public override fun rootField(): CompiledField {
    return CompiledField.Builder("data", MutationSchema.mutationType)
        .selections(SetRoomTemperatureMutation.getRoomTemperatureSelections())
        .build()
  }

  /** Operation id. */
  public override fun id(): String = "c7158bfec4e6b2c39880715d415a792a64afaf7fd5db66d964d162beac8daf3b"

  /** Operation name. */
  public override fun name(): String = "SetDaikinHeatPumpRoomTemperature"

  /**
   * setRoomTemperature, heatPumpDevice and krakenflexDeviceId are all nullable, so a null anywhere
   * along that path leaves the caller without a device id.
   */
  public data class Data(
    public val setRoomTemperature: SetRoomTemperature?,
  ) : Mutation.Data

  public data class SetRoomTemperature(
    public val heatPumpDevice: HeatPumpDevice?,
  )

  public data class HeatPumpDevice(
    public val krakenflexDeviceId: String?,
  )

  public companion object Document {
    /**
     * The selected fields match SetRoomTemperature and HeatPumpDevice one for one, and
     * getRoomTemperatureSelections() describes the same shape.
     */
    public fun document(): String = "mutation SetDaikinHeatPumpRoomTemperature(${'\$'}input: RoomTemperatureInput) { setRoomTemperature(input: ${'$'}input) { heatPumpDevice { krakenflexDeviceId } } }"
  }
}
