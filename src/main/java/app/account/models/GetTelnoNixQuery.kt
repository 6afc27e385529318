/*
 * Defines an Apollo GraphQL query that fetches one dashboard screen for an account, with an
 * optional property and ledger number and a maximum supported version. ScreenQueryInputWriter
 * writes the constructor values as variables, and DashboardScreenFieldAdapter parses the reply
 * into DashboardQueryData. Its nullable dashboardScreen holds the __typename plus one object per
 * inline fragment in the document. The dashboard items arrive as a single serialised string in
 * OnDashboard, left for the caller to decode.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.selections.DashboardSelections
import app.banking.QuerySchema
import app.graphql.adapter.DashboardScreenFieldAdapter
import app.graphql.adapter.ScreenQueryInputWriter

/**
 * propertyId and ledgerNumber match the nullable String variables in the document, while the other
 * three are declared non-null there and are always sent.
 */
data class GetTelnoNixQuery(
        val screenId: String,
        val accountNumber: String,
        val propertyId: String?,
        val ledgerNumber: String?,
        val maxVersionSupported: Int
) : Query<GetTelnoNixQuery.DashboardQueryData> {
  // Operation id
  override fun id(): String = "25c4daf434d84ff3f48a53c26ee59026081b33ed59ec9430e4b2c2e9e57a4a37"

  // Operation document
  override fun document(): String = DashboardQueryHolder.queryText()

  // Operation name
  override fun name(): String = "GetTelnoNix"

  // Writes the operation variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ScreenQueryInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Adapter that reads the response data
  override fun adapter(): Adapter<DashboardQueryData> = DashboardScreenFieldAdapter.obj()

  // Root field of the response
  override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.type).selections(DashboardSelections.root).build()

  companion object DashboardQueryHolder {
    // screenId is sent as the dashboardId argument. __typename is requested both at the top and
    // inside the IdentifiableInterface fragment, and that fragment also asks for a separate field
    // named typename.
    fun queryText(): String = "query GetTelnoNix(${'$'}screenId: ID!, ${'$'}accountNumber: String!, ${'$'}propertyId: String, ${'$'}ledgerNumber: String, ${'$'}maxVersionSupported: Int!) { dashboardScreen(dashboardId: ${'$'}screenId, accountNumber: ${'$'}accountNumber, propertyId: ${'$'}propertyId, ledgerNumber: ${'$'}ledgerNumber, maxVersionSupported: ${'$'}maxVersionSupported) { __typename ... on IdentifiableInterface { id typename __typename } ... on Dashboard { serialisedDashboardItems } } }"
  }

  data class DashboardQueryData(
    val dashboardScreen: DashboardScreen?
  ) : Query.Data {
    // Reported under the GraphQL name of the response data
    override fun toString(): String = "Data(dashboardScreen=$dashboardScreen)"
  }

  /**
   * Both fragment properties are non-null, so a DashboardScreen can only be built with a value for
   * each fragment.
   */
  data class DashboardScreen(
    val __typename: String,
    val onIdentifiableInterface: OnIdentifiableInterface,
    val onDashboard: OnDashboard
  )

  data class OnIdentifiableInterface(
    val id: String?,
    val typename: String?,
    val __typename: String
  )

  /**
   * Non-null here, although the document requests this field only inside the Dashboard fragment.
   */
  data class OnDashboard(
    val serialisedDashboardItems: String
  )
}
