/*
 * Describes the GraphQL mutation that sets a charge point's LED brightness and returns the
 * resulting percentage. The Apollo runtime reads id, name, document and root field through the
 * overrides, writes variables with serializeVariables, and parses the reply into Data with the
 * adapter. All metadata sits in the companion object and is shared by every instance, so only
 * input differs between instances.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointSetLEDBrightnessInput
import unnamed.ChargePointSetLEDBrightnessType
import unnamed.LedBrightnessDataAdapter
import unnamed.LedBrightnessVariablesSerializer
import unnamed.StringType
import unnamed.VariablesJsonWriter

data class SelveNexSetLEDBrightnessMutation(
  val `input`: ChargePointSetLEDBrightnessInput
) : Mutation<SelveNexSetLEDBrightnessMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(writer: VariablesJsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passes this instance so the serializer can read input for $input, and forwards
    // withDefaultValues unchanged.
    LedBrightnessVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val chargePointSetLEDBrightness: ChargePointSetLEDBrightness?
  ) : Mutation.Data

  data class ChargePointSetLEDBrightness(
    val `__typename`: String,
    val LEDBrightnessPercentage: Int
  )

  companion object {
    const val OPERATION_ID: String =
        "cab78847f5e296772a69bfaf3ac2375bcdf3c877268f7feb9e2e5f2198cfa075"

    const val OPERATION_NAME: String = "SelveNexSetLEDBrightness"

    /**
     * This is a getter, so the text is rebuilt on each access; ${'$'} yields a literal dollar
     * sign, because a bare $ would start a Kotlin string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation SelveNexSetLEDBrightness(${'$'}input: ChargePointSetLEDBrightnessInput!) { chargePointSetLEDBrightness(input: ${'$'}input) { __typename LEDBrightnessPercentage } }"

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type()).selections(ChargePointSetLEDBrightnessType.type()).build()

    private val ADAPTER: Adapter<Data> = obj(LedBrightnessDataAdapter)
  }
}
