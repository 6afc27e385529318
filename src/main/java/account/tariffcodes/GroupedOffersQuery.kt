/*
 * Describes a GraphQL query that fetches an account's offer groups, optionally narrowed to one
 * group and paged by a count and a cursor. Apollo calls serializeVariables to send the four
 * constructor values through AccountCursorVariablesAdapter. It parses the reply with
 * DalvozaOfferGroupsAdapter into the nested Data classes, going from groups to edges, then nodes,
 * then offers. rootField supplies the compiled selection set that matches OPERATION_DOCUMENT. To
 * page, pass pageInfo.endCursor back as cursor while hasNextPage is true.
 */
package account.tariffcodes

import app.adapter3.DalvozaOfferDetails
import app.energy.control.QueryFields
import app.graphql.adapters2.AccountCursorVariablesAdapter
import app.graphql.adapters2.DalvozaOfferGroupsAdapter
import app.graphql4.DalvozaOfferGroupsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetDalvozaGroupedOffersQuery(
  val accountNumber: kotlin.String,
  val groupId: kotlin.Int?,
  val first: Optional<kotlin.Int?> = Optional.Absent,
  val cursor: kotlin.String?
) : Query<GetDalvozaGroupedOffersQuery.Data> {
  override fun id(): String = "f4e1ab6784b7d93dfcf1aff5f86637cdefee78c55ce9d05f8273d30651023b14"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    AccountCursorVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<GetDalvozaGroupedOffersQuery.Data> =
      DalvozaOfferGroupsAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type =
        QueryFields.getQueryType()
    ,
  ).selections(DalvozaOfferGroupsQuery.getSelections()).build()

  /**
   * Root of the parsed reply; dalvozaOfferGroups is nullable, so callers must handle a missing
   * result.
   */
  data class Data(
    val dalvozaOfferGroups: DalvozaOfferGroups?
  ) : Query.Data

  data class Edge(
    val node: Node?
  )

  data class ImageUrls(
    val bannerMobile: kotlin.String?
  )

  data class Node(
    val id: kotlin.Int,
    val name: kotlin.String?,
    val groupType: kotlin.String?,
    val imageUrls: ImageUrls?,
    val dalvozaOffers: List<DalvozaOffer>
  )

  /**
   * Carries __typename beside the DalvozaOfferDetails fragment fields that the document spreads
   * into each offer.
   */
  data class DalvozaOffer(
    val __typename: kotlin.String,
    val dalvozaOfferDetails: DalvozaOfferDetails
  )

  data class DalvozaOfferGroups(
    val edges: List<Edge?>,
    val pageInfo: PageInfo
  ) {
    /**
     * Filtered again on each access rather than stored; for edges [e1, null, e2] it yields [e1,
     * e2], and an empty list stays empty.
     */
    val nonNullEdges: List<Edge>
      get() = (edges).filterNotNull()
  }

  data class PageInfo(
    val hasNextPage: kotlin.Boolean,
    val endCursor: kotlin.String?
  )

  companion object {
    /**
     * The fragment definition follows the query in the same string, because the query's
     * `...DalvozaOfferDetails` spread needs it in the sent document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetDalvozaGroupedOffers(\$accountNumber: String!, \$groupId: Int, \$first: Int = 50 , \$cursor: String) { dalvozaOfferGroups(accountNumber: \$accountNumber, id: \$groupId, first: \$first, after: \$cursor) { edges { node { id name groupType imageUrls { bannerMobile } dalvozaOffers { __typename ...DalvozaOfferDetails } } } pageInfo { hasNextPage endCursor } } }  fragment DalvozaOfferDetails on DalvozaOfferType { slug name partnerName priceTag imageUrls { banner logo } category claimAbility { canClaimOffer cannotClaimReason } claimBy }"

    const val OPERATION_NAME: String = "GetDalvozaGroupedOffers"
  }

}
