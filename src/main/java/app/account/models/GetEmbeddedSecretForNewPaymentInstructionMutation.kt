/*
 * Defines an Apollo GraphQL mutation that sends one input object and reads back an optional secret
 * key. The client gets the operation id, name and document text from this class and writes
 * variables through SecretKeyInputWriter. It then parses the response with the adapter built from
 * EmbeddedSecretFieldAdapter into MutationData, whose single nullable field holds an
 * EmbeddedSecret. rootField ties the response "data" object to the mutation schema type and to the
 * selections in EmbeddedSecretSelections.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.selections.EmbeddedSecretSelections
import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput
import app.banking.MutationSchema
import app.graphql.adapter.EmbeddedSecretFieldAdapter
import app.graphql.adapter.SecretKeyInputWriter

data class GetEmbeddedSecretForNewPaymentInstructionMutation(
    val input: GetEmbeddedSecretForNewPaymentInstructionInput
) : Mutation<GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData> {
  // Operation id
  override fun id(): String = "3ff3fcc53e4b563b002122e368c4a828b4f13a0611bdd757d1bcb298fa7b0180"

  // Operation document
  override fun document(): String = MutationHolder.queryText()

  // Operation name
  override fun name(): String = "GetEmbeddedSecretForNewPaymentInstruction"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // The writer receives the whole operation, not just input, and withDefaultValues is passed
    // through unchanged.
    SecretKeyInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<MutationData> = EmbeddedSecretFieldAdapter.obj()

  // Root field of the response
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationSchema.type).selections(EmbeddedSecretSelections.root).build()

  companion object MutationHolder {
    // The input variable is declared non-null, so it is always sent, and the selection asks only
    // for secretKey, the one field EmbeddedSecret carries.
    fun queryText(): String = "mutation GetEmbeddedSecretForNewPaymentInstruction(${'$'}input: GetEmbeddedSecretForNewPaymentInstructionInput!) { getEmbeddedSecretForNewPaymentInstruction(input: ${'$'}input) { secretKey } }"
  }

  /**
   * Both this field and the secretKey inside it are nullable, so callers must handle a missing
   * object as well as a missing key.
   */
  data class MutationData(
    val getEmbeddedSecretForNewPaymentInstruction: EmbeddedSecret?
  ) : Mutation.Data {
    // Reported under the GraphQL name of the response data
    override fun toString(): String = "Data(getEmbeddedSecretForNewPaymentInstruction=$getEmbeddedSecretForNewPaymentInstruction)"
  }

  data class EmbeddedSecret(
    val secretKey: String?
  ) {
    // Reported under the GraphQL field name
    override fun toString(): String = "GetEmbeddedSecretForNewPaymentInstruction(secretKey=$secretKey)"
  }
}
