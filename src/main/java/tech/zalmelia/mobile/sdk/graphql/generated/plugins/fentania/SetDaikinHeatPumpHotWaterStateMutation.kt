/*
 * Describes a GraphQL mutation that sends one required hot-water state input and reads back the
 * updated heat pump device's type name and device id. The Apollo client takes the id, document
 * text and name from the companion constants, writes the input through the variables adapter, and
 * parses the response with the data adapter into the nested Data, SetHotWaterState and
 * HeatPumpDevice classes, whose fields follow the selection set in DOCUMENT.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.HotWaterStateInput
import unnamed.ResponseFieldType
import unnamed.SetHotWaterStateDataAdapter
import unnamed.SetHotWaterStateSelections
import unnamed.SetHotWaterStateVariablesAdapter
import unnamed.d
import unnamed.ti
import unnamed.ueg

data class SetDaikinHeatPumpHotWaterStateMutation(
  val input: HotWaterStateInput,
) : Mutation<SetDaikinHeatPumpHotWaterStateMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = DOCUMENT

  override fun name() = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): ti<Data> = ADAPTER

  /**
   * Hands this whole instance to the variables adapter, which reads the input property from it.
   */
  override fun serializeVariables(writer: ueg, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    SetHotWaterStateVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * setHotWaterState is nullable, so a response where the mutation field is null still parses.
   */
  data class Data(
    val setHotWaterState: SetHotWaterState?,
  ) : Mutation.Data

  data class SetHotWaterState(
    val __typename: String,
    val heatPumpDevice: HeatPumpDevice?,
  )

  data class HeatPumpDevice(
    val __typename: String,
    val krakenflexDeviceId: String?,
  )

  companion object {
    const val OPERATION_NAME: String = "SetDaikinHeatPumpHotWaterState"

    /**
     * A getter, so the text is rebuilt on each access; the ${'$'} escapes keep a literal dollar
     * sign, and the trailing bang makes the input variable required.
     */
    val DOCUMENT: String
      get() = ""+
        "mutation SetDaikinHeatPumpHotWaterState(${'$'}input: HotWaterStateInput!) {"+
        " setHotWaterState(input: ${'$'}input) {"+
        " __typename"+
        " heatPumpDevice {"+
        " __typename"+
        " krakenflexDeviceId"+
        " }"+
        " }"+
        " }"

    const val OPERATION_ID: String = "e825a87f43c86d702c0d97433a437baf741a09f850907284c459984ce56c9c4b"

    val ADAPTER: ti<Data> = SetHotWaterStateDataAdapter.d()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ResponseFieldType.type()).selections(SetHotWaterStateSelections.root()).build()
  }
}
