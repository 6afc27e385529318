package app.account.models

import M4.Q_2
import app.account.selections.EmbeddedSecretSelections
import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput
import app.banking.MutationSchema
import app.graphql.adapter.EmbeddedSecretFieldAdapter
import app.graphql.adapter.SecretKeyInputWriter

/**
 * The whole input is sent as the single variable input, which the document declares non-null.
 */
data class GetEmbeddedSecretForNewPaymentInstructionMutation(
    val input: GetEmbeddedSecretForNewPaymentInstructionInput
) : Q_2<GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData> {
  // Operation id
  override fun b(): String = "3ff3fcc53e4b563b002122e368c4a828b4f13a0611bdd757d1bcb298fa7b0180"

  // Operation document
  override fun c(): String = MutationHolder.queryText()

  // Operation name
  override fun f(): String = "GetEmbeddedSecretForNewPaymentInstruction"

  // Writes the operation variables
  override fun d(writer: Q4.g_2, customScalarAdapters: M4.C_2, withDefaultValues: Boolean) {
    SecretKeyInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Adapter that reads the response data
  override fun a(): M4.a_2<MutationData> = M4.b_2.d(EmbeddedSecretFieldAdapter, false)

  // Root field of the response
  override fun e(): M4.t = M4.t.a_2("data", MutationSchema.type).e(EmbeddedSecretSelections.root).c()

  companion object MutationHolder {
    // Only secretKey is selected, so EmbeddedSecret holds just that field.
    fun queryText(): String = "mutation GetEmbeddedSecretForNewPaymentInstruction(${'$'}input: GetEmbeddedSecretForNewPaymentInstructionInput!) { getEmbeddedSecretForNewPaymentInstruction(input: ${'$'}input) { secretKey } }"
  }

  /**
   * Null when the mutation returns no result.
   */
  data class MutationData(
    val getEmbeddedSecretForNewPaymentInstruction: EmbeddedSecret?
  ) : Q_2.a_2 {
    // Reported under the GraphQL name of the response data
    override fun toString(): String = "Data(getEmbeddedSecretForNewPaymentInstruction=$getEmbeddedSecretForNewPaymentInstruction)"
  }

  /**
   * secretKey is nullable, so callers must handle a result that has no key.
   */
  data class EmbeddedSecret(
    val secretKey: String?
  ) {
    // Reported under the GraphQL field name
    override fun toString(): String = "GetEmbeddedSecretForNewPaymentInstruction(secretKey=$secretKey)"
  }
}
