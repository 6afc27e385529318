package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.EmbeddedSecretTypes
import unnamed.GetEmbeddedSecretForNewPaymentInstructionInput
import unnamed.MutationDataAdapter
import unnamed.MutationObjectTypes
import unnamed.MutationVariablesSerializer

/**
 * Mutation built around one required input object. The response carries only the type name and a
 * secret key, read back through ADAPTER.
 */
public data class GetEmbeddedSecretForNewPaymentInstructionMutation(
  public val input: GetEmbeddedSecretForNewPaymentInstructionInput,
) : Mutation<GetEmbeddedSecretForNewPaymentInstructionMutation.Data> {
  public override fun document(): String = Companion.document()

  public override fun name(): String = "GetEmbeddedSecretForNewPaymentInstruction"

  public override fun id(): String = "cb6458bc32585f80abce93a2a23db7d32221e7c00fffd14e864b9eb4f3d5f4ae"

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    MutationVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public companion object {
    public const val version: Int = 8

    public val ADAPTER: Adapter<Data> = MutationDataAdapter.obj()

    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationObjectTypes.type)
        .selections(EmbeddedSecretTypes.selections)
        .build()

    /**
     * The Data classes below mirror this selection field for field, so a field added here needs a
     * matching property. The dollar signs are escaped so Kotlin does not treat them as string
     * templates.
     */
    public fun document(): String = "mutation GetEmbeddedSecretForNewPaymentInstruction(\$input: GetEmbeddedSecretForNewPaymentInstructionInput!) { getEmbeddedSecretForNewPaymentInstruction(input: \$input) { __typename secretKey } }"
  }

  public data class Data(
    public val getEmbeddedSecretForNewPaymentInstruction: GetEmbeddedSecretForNewPaymentInstruction?,
  ) : Mutation.Data

  /**
   * secretKey is nullable, and so is the parent field on Data, so callers must handle both being
   * absent.
   */
  public data class GetEmbeddedSecretForNewPaymentInstruction(
    public val __typename: String,
    public val secretKey: String?,
  )
}
