/*
 * Describes a GraphQL query with no variables that reads the viewer's accounts and each account's
 * campaigns, returning them as the nested Data, Viewer, Account and Campaign classes. Response
 * parsing goes through a shared adapter and the field tree through a shared root field. Both are
 * built once in the companion object and handed out by adapter() and rootField().
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CampaignsDataAdapter
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.ViewerSelections

class GetCampaignsQuery : Query<GetCampaignsQuery.Data> {
  /**
   * The query has no constructor state, so any two instances are equal, and hashCode returns the
   * class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetCampaignsQuery::class

  override fun hashCode(): Int = GetCampaignsQuery::class.hashCode()

  override fun id(): String = "44b5d1a5b0f7a4b01461ce87e6d7bb1f0d4fab9579bc6c52d7468b0426d020ec"

  override fun name(): String = "GetCampaigns"

  override fun document(): String = document_

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Writes nothing because the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class Data(
    val viewer: Viewer?
  ) : Query.Data

  data class Viewer(
    val __typename: String,
    val accounts: List<Account>?
  )

  data class Account(
    val __typename: String,
    val number: String?,
    val campaigns: List<Campaign>?
  )

  data class Campaign(
    val __typename: String,
    val name: String?,
    val slug: String?,
    val expiryDate: DateValue?
  )

  companion object {
    const val document_ =
        "query GetCampaigns { viewer { __typename accounts { __typename number campaigns { __typename name slug expiryDate } } } }"

    private val ADAPTER: Adapter<Data> = CampaignsDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.query())
        .selections(ViewerSelections.selections())
        .build()
  }
}
