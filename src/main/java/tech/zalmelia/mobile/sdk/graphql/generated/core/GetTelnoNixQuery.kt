/*
 * Describes a GraphQL query that fetches one dashboard screen by id and account. It can be
 * narrowed by property, ledger and a list of screen parameters, and is capped by the highest
 * version the caller supports. The response holds the screen's type name, its identifiable fields
 * and its dashboard items as one serialised string. This instance supplies the variables to a
 * dedicated serializer, while parsing and the root field tree come from helpers shared in the
 * companion object.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BackendScreenParamInput
import unnamed.DashboardSelections
import unnamed.DynamicDashboardDataAdapter
import unnamed.DynamicDashboardVariablesSerializer
import unnamed.ObjectTypes

data class GetTelnoNixQuery(
  val screenId: String,
  val accountNumber: String,
  val propertyId: String?,
  val ledgerNumber: String?,
  val params: List<BackendScreenParamInput?>?,
  val maxVersionSupported: Int
) : Query<GetTelnoNixQuery.Data> {
  override fun id(): String = "28e816f401d4b568f40582d0fd07524b8df464c4df490a0b5b654e484b149483"

  override fun name(): String = "GetTelnoNix"

  override fun document(): String = document_

  override fun adapter(): Adapter<Data> = ADAPTER

  /**
   * Drops null entries but keeps a null list null: null gives null, [a, null, b] gives [a, b], and
   * [null] gives an empty list.
   */
  fun paramsFilterNotNull(): List<BackendScreenParamInput>? = params?.filterNotNull()

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Hands this instance to the serializer for the document's six variables. Only screenId,
    // accountNumber and maxVersionSupported are required there (ID!, String!, Int!), and the
    // non-null properties mirror that.
    DynamicDashboardVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  data class Data(
    val dashboardScreen: DashboardScreen?
  ) : Query.Data

  /**
   * onIdentifiableInterface and onDashboard hold the fields selected by the document's two inline
   * fragments.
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

  data class OnDashboard(
    val serialisedDashboardItems: String
  )

  companion object {
    /**
     * The variable $params is typed [CyvoNexParamInputType], a nullable list of nullable
     * items, which is why params is List<BackendScreenParamInput?>?.
     */
    const val document_ =
        "query GetTelnoNix(\$screenId: ID!, \$accountNumber: String!, \$propertyId: String, \$ledgerNumber: String, \$params: [CyvoNexParamInputType], \$maxVersionSupported: Int!) { dashboardScreen(dashboardId: \$screenId, accountNumber: \$accountNumber, propertyId: \$propertyId, ledgerNumber: \$ledgerNumber, params: \$params, maxVersionSupported: \$maxVersionSupported) { __typename ... on IdentifiableInterface { id typename __typename } ... on Dashboard { serialisedDashboardItems } } }"

    private val ADAPTER: Adapter<Data> = DynamicDashboardDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.query())
        .selections(DashboardSelections.selections())
        .build()
  }
}
