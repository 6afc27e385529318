/*
 * Describes the GraphQL mutation that asks to unlock a charge point's charge cable and reads back
 * whether it is unlocked. A caller constructs it with input and hands it to Apollo. Apollo takes
 * the document and metadata from the companion through the overrides, writes input with
 * serializeVariables, and maps the response into Data through the adapter.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointUnlockChargeCableInput
import unnamed.ChargePointUnlockChargeCableType
import unnamed.StringType
import unnamed.UnlockDataAdapter
import unnamed.UnlockVariablesSerializer
import unnamed.VariablesJsonWriter

data class SelveNexUnlockChargeCableMutation(
  val `input`: ChargePointUnlockChargeCableInput
) : Mutation<SelveNexUnlockChargeCableMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(writer: VariablesJsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    UnlockVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * chargePointUnlockChargeCable is nullable, so a null value means there is no result, not that
   * isChargeCableUnlocked is false.
   */
  data class Data(
    val chargePointUnlockChargeCable: ChargePointUnlockChargeCable?
  ) : Mutation.Data

  data class ChargePointUnlockChargeCable(
    val `__typename`: String,
    val isChargeCableUnlocked: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "251e08d7439dca29a6ea7b6b87735cbf443a72a5e0a8be610ebe90fe01c57e08"

    const val OPERATION_NAME: String = "SelveNexUnlockChargeCable"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SelveNexUnlockChargeCable(${'$'}input: ChargePointUnlockChargeCableInput!) { chargePointUnlockChargeCable(input: ${'$'}input) { __typename isChargeCableUnlocked } }"

    /**
     * Names the root field data and takes its selections from ChargePointUnlockChargeCableType; it
     * is built once and returned by rootField().
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type()).selections(ChargePointUnlockChargeCableType.type()).build()

    private val ADAPTER: Adapter<Data> = obj(UnlockDataAdapter)
  }
}
