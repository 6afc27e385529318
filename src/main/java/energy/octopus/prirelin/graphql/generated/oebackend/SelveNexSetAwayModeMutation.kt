/*
 * Describes a GraphQL mutation that sends a ChargePointSetAwayModeStateInput and reads back
 * whether away mode is enabled. The runtime sends the document or id, writes input through
 * AwayModeVariablesAdapter in serializeVariables(), and decodes the reply into Data through the
 * shared ADAPTER. ROOT_FIELD carries the matching selections.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.AwayModeDataAdapter
import unnamed.AwayModeStateAdapter
import unnamed.AwayModeVariablesAdapter
import unnamed.ChargePointSetAwayModeStateInput
import unnamed.StringType

data class SelveNexSetAwayModeMutation(
    val input: ChargePointSetAwayModeStateInput,
) : Mutation<SelveNexSetAwayModeMutation.Data> {
  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  override fun id(): String {
    return "7fcfe91c30234b5cac7308902fb32c08373333347fa8f52ff1733ab5f1ef19fe"
  }

  override fun document(): String {
    return Document.getDocument()
  }

  override fun name(): String {
    return "SelveNexSetAwayMode"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // The adapter reads the input property from this instance; withDefaultValues is forwarded as
    // given.
    AwayModeVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  /**
   * Holds the flag as the response reports it, not the value that was requested in input.
   */
  data class ChargePointSetAwayModeState(
    val __typename: String,
    val isAwayModeEnabled: Boolean,
  )

  object Document {
    fun getDocument(): String = "mutation SelveNexSetAwayMode(\$input: ChargePointSetAwayModeStateInput!) { chargePointSetAwayModeState(input: \$input) { __typename isAwayModeEnabled } }"
  }

  /**
   * Null when the server sends null for chargePointSetAwayModeState.
   */
  data class Data(
    val chargePointSetAwayModeState: ChargePointSetAwayModeState?,
  ) : Mutation.Data

  companion object {
    /**
     * Built once in the companion, so all instances share one adapter; obj() makes it read and
     * write Data as a JSON object.
     */
    private val ADAPTER: Adapter<Data> = AwayModeDataAdapter.INSTANCE.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.Companion.getType()).selections(AwayModeStateAdapter.INSTANCE.getSelections()).build()
  }
}
