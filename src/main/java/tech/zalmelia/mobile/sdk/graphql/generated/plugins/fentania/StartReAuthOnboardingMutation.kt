/*
 * Describes a GraphQL mutation that starts re-authentication from a StartReAuthenticationInput and
 * returns only the type name and id of the resulting wizard. The instance holds the input, and
 * serializeVariables hands it to StartReAuthVariablesSerializer. ADAPTER parses the response into
 * Data, StartReAuthentication and Wizard.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.MutationRootType
import unnamed.StartReAuthDataAdapter
import unnamed.StartReAuthSelections
import unnamed.StartReAuthVariablesSerializer
import unnamed.StartReAuthenticationInput

public data class StartReAuthOnboardingMutation(
  public val input: StartReAuthenticationInput,
) : Mutation<StartReAuthOnboardingMutation.Data> {
  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun document(): String = DOCUMENT_DOCUMENT

  public override fun rootField(): CompiledField = ROOT_FIELD

  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    StartReAuthVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Both startReAuthentication and its wizard are nullable, so an id is present only when both
   * levels are non-null.
   */
  public data class Data(
    public val startReAuthentication: StartReAuthentication?,
  ) : Mutation.Data

  public data class StartReAuthentication(
    public val __typename: String,
    public val wizard: Wizard?,
  )

  /**
   * Only __typename and id are selected, so this Wizard carries no step data.
   */
  public data class Wizard(
    public val __typename: String,
    public val id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "38a62ddebba4ce163ab9ce7b83946b283403ca4367b4fbba2386b92458adb8cb"

    /**
     * A short document with no fragments; ${'$'} yields the literal dollar sign of the $input
     * variable.
     */
    public val DOCUMENT_DOCUMENT: String
      get() = "mutation StartReAuthOnboarding(${'$'}input: StartReAuthenticationInput!) { startReAuthentication(input: ${'$'}input) { __typename wizard { __typename id } } }"

    public const val OPERATION_NAME: String = "StartReAuthOnboarding"

    /**
     * Built once from StartReAuthSelections.root on the mutation root type and shared by all
     * instances.
     */
    public val ROOT_FIELD: CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(StartReAuthSelections.root).build()

    public val ADAPTER: Adapter<Data> = StartReAuthDataAdapter.obj()
  }
}
