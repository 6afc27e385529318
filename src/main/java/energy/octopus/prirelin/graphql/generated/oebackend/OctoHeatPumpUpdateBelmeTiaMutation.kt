/*
 * Builds one GraphQL mutation that sends a FlowTemperatureInput for an account and euid and reads
 * back the transaction ids it yields. The three constructor properties are the mutation's
 * variables, written as JSON by MutationVariablesSerializer from this instance. The companion's
 * adapter parses the response into Data, whose optional configuration holds a non-null list of
 * TransactionId entries. The id, name and operation text are fixed, so changing the selection set
 * in OPERATION_DOCUMENT also means changing these data classes.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.FlowTemperatureInput
import unnamed.MutationDataAdapter
import unnamed.MutationDataSelections
import unnamed.MutationVariablesSerializer
import unnamed.StringType

data class OctoHeatPumpUpdateBelmeTiaMutation(
    val accountNumber: String,
    val euid: String,
    val belmeTia: FlowTemperatureInput
) : Mutation<OctoHeatPumpUpdateBelmeTiaMutation.Data> {
  /**
   * Fixed identifier that is the same for every instance, whatever its variable values.
   */
  override fun id(): String = "194ad0ee68ede949fda454a2179d5c82d4be4192cce1fec61a9c6fede2f30643"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "OctoHeatPumpUpdateBelmeTia"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    MutationVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Null when the response has no configuration object, so callers must check it before reading
   * transactionIds.
   */
  data class Data(
    val heatPumpUpdateBelmeTiaConfiguration: HeatPumpUpdateBelmeTiaConfiguration?
  ) : Mutation.Data

  data class HeatPumpUpdateBelmeTiaConfiguration(
    val __typename: String,
    val transactionIds: List<TransactionId>
  )

  /**
   * Each entry pairs an attribute name with a transaction id, and both are non-null strings.
   */
  data class TransactionId(
    val __typename: String,
    val attributeName: String,
    val transactionId: String
  )

  companion object {
    /**
     * The variable is declared as $belmeTia but bound to the argument belmeTiaInput,
     * so renaming it means editing both the declaration and its use. ${'$'} stops Kotlin from
     * reading these names as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation OctoHeatPumpUpdateBelmeTia(${'$'}accountNumber: " +
          "String!, ${'$'}euid: ID!, ${'$'}belmeTia: FlowTemperatureInput!) { " +
          "heatPumpUpdateBelmeTiaConfiguration(accountNumber: ${'$'}accountNumber, euid: " +
          "${'$'}euid, belmeTiaInput: ${'$'}belmeTia) { __typename transactionIds { " +
          "__typename attributeName transactionId } } }"

    /**
     * Shared by all instances and returned by adapter() to parse the response into Data.
     */
    private val ADAPTER: Adapter<Data> = MutationDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", StringType.type).selections(MutationDataSelections.root).build()
  }
}
