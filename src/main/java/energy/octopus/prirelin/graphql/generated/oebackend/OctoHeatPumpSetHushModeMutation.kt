/*
 * Builds the GraphQL mutation that turns hush mode on or off for a heat pump, in the shape
 * Apollo's Mutation interface expects. The three constructor values are the operation's variables,
 * and serializeVariables hands this instance to HushModeVariablesSerializer to write them. The
 * document, name and id describe the request. Replies are read through ADAPTER into Data, and
 * ROOT_FIELD's selections list the same __typename and transactionId fields that the document asks
 * for.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.HushModeDataAdapter
import unnamed.HushModeSelections
import unnamed.HushModeVariablesSerializer
import unnamed.StringType
import unnamed.toObjectAdapter

data class OctoHeatPumpSetHushModeMutation(
    val accountNumber: String,
    val euid: String,
    val hushModeEnabled: Boolean
) : Mutation<OctoHeatPumpSetHushModeMutation.Data> {
  override fun document(): String = DOCUMENT_DEFINITION

  override fun name(): String = "OctoHeatPumpSetHushMode"

  override fun id(): String = "726ba26a464fcfb7bb24312bc4b9644f1630f434e24204326af98314445ba2fc"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    HushModeVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * heatPumpSetHushMode is nullable, so the reply may carry no result object. Callers must check
   * it before reading transactionId, which is nullable too.
   */
  data class Data(
    val heatPumpSetHushMode: HeatPumpSetHushMode?
  ) : Mutation.Data

  data class HeatPumpSetHushMode(
    val __typename: String,
    val transactionId: String?
  )

  companion object {
    /**
     * The getter builds the string again on each read. ${'$'} writes a literal dollar sign, so
     * Kotlin does not treat $accountNumber and the other variables as string templates.
     */
    val DOCUMENT_DEFINITION: String
      get() = "mutation OctoHeatPumpSetHushMode(${'$'}accountNumber: String!, ${'$'}euid: ID!, ${'$'}hushModeEnabled: Boolean!) { heatPumpSetHushMode(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid, hushModeEnabled: ${'$'}hushModeEnabled) { __typename transactionId } }"

    val ADAPTER: Adapter<Data> = HushModeDataAdapter.toObjectAdapter()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type)
        .selections(HushModeSelections.selections)
        .build()
  }
}
