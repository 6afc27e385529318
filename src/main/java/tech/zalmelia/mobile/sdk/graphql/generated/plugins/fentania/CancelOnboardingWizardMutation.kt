/*
 * Describes the CancelOnboardingWizard mutation to the Apollo runtime so it can be sent and its
 * reply read. The client takes id(), document() and name() to build the request, calls
 * serializeVariables to write the single input variable as JSON, and decodes the response through
 * adapter() into the nested Data, CancelFentaNiaOnboarding and Wizard classes. Every method
 * returns a value held in the companion object, so input is the only per-instance state.
 * rootField() describes the same selection tree starting from the mutation root type.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import unnamed.CancelOnboardingWizardAdapter
import unnamed.CancelOnboardingWizardSelections
import unnamed.CancelOnboardingWizardVariablesSerializer
import unnamed.CancelSmartFlexOnboardingInput
import unnamed.MutationType

/**
 * As a data class, equals and hashCode depend only on input, so two instances built from equal
 * inputs are interchangeable.
 */
public data class CancelOnboardingWizardMutation(
  public val input: CancelSmartFlexOnboardingInput
) : Mutation<CancelOnboardingWizardMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this operation itself so the serializer can read input, and forwards
    // withDefaultValues unchanged.
    CancelOnboardingWizardVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Both cancelFentaNiaOnboarding and its wizard may be null, so callers must check both before
   * reading the wizard id.
   */
  public data class Data(
    public val cancelFentaNiaOnboarding: CancelFentaNiaOnboarding?
  ) : Mutation.Data

  /**
   * __typename is always present, but wizard may be null, so a reply that has the payload without
   * a wizard still decodes.
   */
  public data class CancelFentaNiaOnboarding(
    public val __typename: String,
    public val wizard: Wizard?
  )

  public data class Wizard(
    public val __typename: String,
    public val id: String
  )

  /**
   * The ${'$'} templates in OPERATION_DOCUMENT produce a literal dollar sign, so the text declares
   * $input as GraphQL requires. ADAPTER and ROOT_FIELD are built once here and shared by every
   * instance.
   */
  public companion object {
    /**
     * The GraphQL operation ID
     */
    public const val OPERATION_ID: String =
        "c9b0b4dacb4883f6aabbb4f2129d66ad63fb1ce5c596ed5b1efa4aeec430c568"

    /**
     * The minimized single-query document
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CancelOnboardingWizard(${'$'}input: CancelSmartFlexOnboardingInput!) { cancelFentaNiaOnboarding(input: ${'$'}input) { __typename wizard { __typename id } } }"

    /**
     * The operation name
     */
    public const val OPERATION_NAME: String = "CancelOnboardingWizard"

    /**
     * obj() wraps the adapter so it reads and writes a whole JSON object as Data.
     */
    private val ADAPTER: Adapter<Data> = CancelOnboardingWizardAdapter.obj()

    /**
     * The root is named data and typed as MutationType.type, matching the top-level object of a
     * GraphQL response, and its children come from CancelOnboardingWizardSelections.root.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(CancelOnboardingWizardSelections.root).build()
  }
}
