/*
 * Defines an Apollo GraphQL mutation that creates a konbini payment method from a single
 * CreateKonbiniPaymentMethodInput, which is sent as the non-null $input variable. ADAPTER parses
 * the reply into Data, whose non-null createKonbiniPaymentMethod result carries __typename and two
 * nullable branch fields. One branch is for KonbiniPaymentMethodCreated with its reference, and
 * the other is for CommonError with its message.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.CreateKonbiniPaymentMethodInput
import unnamed.KonbiniMutationAdapter
import unnamed.KonbiniMutationSelections
import unnamed.KonbiniMutationSerializer
import unnamed.MutationRootType2

public data class SignUpForKonbiniMutation(
  public val input: CreateKonbiniPaymentMethodInput,
) : Mutation<SignUpForKonbiniMutation.Data> {
  /**
   * Writing the variables is delegated to KonbiniMutationSerializer, which receives this mutation
   * and so has access to input.
   */
  override fun `serializeVariables`(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit = KonbiniMutationSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  override fun id(): String = "f16fae015a1a93e706c169b133e705d96d925ff7f2cefde60a3bdd254457e0d5"

  override fun name(): String = "SignUpForKonbini"

  override fun document(): String = DOCUMENT_DEFINITION

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun `rootField`(): CompiledField = ROOT_FIELD

  public data class Data(
    public val createKonbiniPaymentMethod: CreateKonbiniPaymentMethod,
  ) : Mutation.Data

  /**
   * The document selects only these two `... on` branches, so for any other result type __typename
   * is the only field selected.
   */
  public data class CreateKonbiniPaymentMethod(
    public val __typename: String,
    public val onKonbiniPaymentMethodCreated: OnKonbiniPaymentMethodCreated?,
    public val onCommonError: OnCommonError?,
  )

  public data class OnKonbiniPaymentMethodCreated(
    public val reference: String,
  )

  public data class OnCommonError(
    public val message: String,
  )

  public companion object {
    public val DOCUMENT_DEFINITION: String
      get() = "mutation SignUpForKonbini(${'$'}input: CreateKonbiniPaymentMethodInput!) { createKonbiniPaymentMethod(input: ${'$'}input) { __typename ... on KonbiniPaymentMethodCreated { reference } ... on CommonError { message } } }"

    private val ADAPTER: Adapter<Data> = KonbiniMutationAdapter.obj()

    /**
     * The root is built on MutationRootType2 rather than a query root type, with the selections
     * taken from KonbiniMutationSelections.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationRootType2.notNull())
        .selections(KonbiniMutationSelections.selections()).build()
  }
}
