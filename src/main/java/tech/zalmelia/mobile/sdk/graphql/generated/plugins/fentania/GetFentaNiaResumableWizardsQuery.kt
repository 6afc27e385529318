/*
 * Describes an Apollo GraphQL query that fetches the onboarding wizards that can still be resumed
 * for one account. The companion builds the root field, the response adapter and the query text
 * once, and the override methods return those shared values to the Apollo runtime. The runtime
 * calls serializeVariables to write the variables and adapter() to parse the response into Data.
 * The only variable is accountNumber; the resumable, completed and cancelled filters are fixed in
 * the query text.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.ResumableVariablesSerializer
import unnamed.ResumableWizard
import unnamed.ResumableWizardsDataAdapter
import unnamed.ResumableWizardsListType

data class GetFentaNiaResumableWizardsQuery(
  val accountNumber: String,
) : Query<GetFentaNiaResumableWizardsQuery.Data> {
  companion object Document {
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.FieldTypeBuilder.build()).selections(ResumableWizardsListType.list()).build()

    /**
     * obj() wraps the data adapter so it reads and writes the JSON object that surrounds the
     * fields.
     */
    private val ADAPTER: Adapter<Data> = ResumableWizardsDataAdapter.obj()

    /**
     * The filters are literals, so changing which wizards come back means editing this string
     * rather than the class. Each wizard's fields come from the ResumableWizard fragment, and
     * selectedOptionId is selected only for completed steps of type SelectDeviceType.
     */
    fun getDocument(): String =
        "query GetFentaNiaResumableWizards(\$accountNumber: String!) { fentaNiaOnboardingWizards(accountNumber: \$accountNumber, isResumable: true, includeCompleted: false, includeCancelled: false) { __typename ...ResumableWizard } }  fragment ResumableWizard on FentaNiaOnboardingWizard { __typename id displayName deviceType completedSteps { __typename id ... on SelectDeviceType { selectedOptionId } } }"
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun id(): String = "005c92ec7e3041538eae0233ed7481f49f75d96d24080a7d1e76044b059d40ad"

  override fun name(): String = "GetFentaNiaResumableWizards"

  override fun document(): String = Document.getDocument()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ResumableVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  data class FentaNiaOnboardingWizard(
    val __typename: String,
    val resumableWizard: ResumableWizard,
  )

  /**
   * The list is nullable, so callers must handle a null field separately from an empty list.
   */
  data class Data(
    val fentaNiaOnboardingWizards: List<GetFentaNiaResumableWizardsQuery.FentaNiaOnboardingWizard>?,
  ) : Query.Data
}
