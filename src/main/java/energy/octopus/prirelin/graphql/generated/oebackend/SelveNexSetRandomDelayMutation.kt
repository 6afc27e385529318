/*
 * Describes the GraphQL mutation that turns a charge point's random delay on or off and reports
 * whether it is now enabled. Each instance carries only its input. The Apollo runtime gets the
 * shared constants from the companion object through the overrides, serializes input as the
 * required $input variable, and decodes the response into Data through the adapter.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointSetRandomDelayInput
import unnamed.ChargePointSetRandomDelayType
import unnamed.RandomDelayDataAdapter
import unnamed.RandomDelayVariablesSerializer
import unnamed.StringType
import unnamed.VariablesJsonWriter

data class SelveNexSetRandomDelayMutation(
  val `input`: ChargePointSetRandomDelayInput
) : Mutation<SelveNexSetRandomDelayMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(writer: VariablesJsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    RandomDelayVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The result field is nullable, so callers must handle Data whose chargePointSetRandomDelay is
   * null.
   */
  data class Data(
    val chargePointSetRandomDelay: ChargePointSetRandomDelay?
  ) : Mutation.Data

  data class ChargePointSetRandomDelay(
    val `__typename`: String,
    val isRandomDelayEnabled: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "4ec2bbc4a982b4bd13f644b22975e10b029b7ec7db9d3f367bcc41a1e5e9ba53"

    const val OPERATION_NAME: String = "SelveNexSetRandomDelay"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SelveNexSetRandomDelay(${'$'}input: ChargePointSetRandomDelayInput!) { chargePointSetRandomDelay(input: ${'$'}input) { __typename isRandomDelayEnabled } }"

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type()).selections(ChargePointSetRandomDelayType.type()).build()

    /**
     * The adapter is built once, wrapped with obj and shared by all instances, so adapter()
     * returns this same object on every call.
     */
    private val ADAPTER: Adapter<Data> = obj(RandomDelayDataAdapter)
  }
}
