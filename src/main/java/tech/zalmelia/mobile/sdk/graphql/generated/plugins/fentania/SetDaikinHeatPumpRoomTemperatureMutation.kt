/*
 * Describes a GraphQL mutation that sends a room temperature input and reads back the heat pump
 * device's type name and device id. It has the same shape as the hot-water mutation: companion
 * constants supply the id, text, name, root field and data adapter, serializeVariables hands this
 * instance to its variables adapter, and the response is parsed into Data, SetRoomTemperature and
 * HeatPumpDevice.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ResponseFieldType
import unnamed.RoomTemperatureInput
import unnamed.SetRoomTemperatureDataAdapter
import unnamed.SetRoomTemperatureSelections
import unnamed.SetRoomTemperatureVariablesAdapter
import unnamed.d
import unnamed.ti
import unnamed.ueg

/**
 * input is nullable, and the document declares the variable without a bang, so both the Kotlin
 * type and the query allow a null input.
 */
data class SetDaikinHeatPumpRoomTemperatureMutation(
  val input: RoomTemperatureInput?,
) : Mutation<SetDaikinHeatPumpRoomTemperatureMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = DOCUMENT

  override fun name() = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): ti<Data> = ADAPTER

  override fun serializeVariables(writer: ueg, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SetRoomTemperatureVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val setRoomTemperature: SetRoomTemperature?,
  ) : Mutation.Data

  data class SetRoomTemperature(
    val __typename: String,
    val heatPumpDevice: HeatPumpDevice?,
  )

  /**
   * Has the same shape as the hot-water mutation's HeatPumpDevice, but each mutation nests its own
   * class, so the two are distinct types and a value of one cannot be passed where the other is
   * expected.
   */
  data class HeatPumpDevice(
    val __typename: String,
    val krakenflexDeviceId: String?,
  )

  companion object {
    const val OPERATION_NAME: String = "SetDaikinHeatPumpRoomTemperature"

    /**
     * Rebuilt on each access like the other documents; the fields are selected in the same order
     * as the data class properties above.
     */
    val DOCUMENT: String
      get() = ""+
        "mutation SetDaikinHeatPumpRoomTemperature(${'$'}input: RoomTemperatureInput) {"+
        " setRoomTemperature(input: ${'$'}input) {"+
        " __typename"+
        " heatPumpDevice {"+
        " __typename"+
        " krakenflexDeviceId"+
        " }"+
        " }"+
        " }"

    const val OPERATION_ID: String = "0b87f1d934b62c9d78609601a7578fdca446dfc6075af81eab186b0113b04392"

    val ADAPTER: ti<Data> = SetRoomTemperatureDataAdapter.d()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ResponseFieldType.type()).selections(SetRoomTemperatureSelections.root()).build()
  }
}
