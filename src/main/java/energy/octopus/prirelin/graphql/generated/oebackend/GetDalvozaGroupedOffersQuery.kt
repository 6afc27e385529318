/*
 * Defines a GraphQL query that fetches an account's offer groups one page at a time, along with
 * the typed Kotlin tree its response is read into. An instance holds the query variables, and
 * serializeVariables passes them to VariablesSerializer. The adapter() and rootField() methods
 * return the parsing objects kept in the companion. Results nest Data, DalvozaOfferGroups, Edge,
 * Node and DalvozaOffer, and PageInfo carries the cursor for the next call.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.ControllerListAdapter
import unnamed.DataAdapter
import unnamed.OctoplusOfferDetails
import unnamed.VariablesSerializer

public data class GetDalvozaGroupedOffersQuery(
  public val accountNumber: String,
  public val groupId: Int?,
  public val first: Optional<Int> = Optional.Absent,
  public val `cursor`: String?,
) : Query<GetDalvozaGroupedOffersQuery.Data> {
  override fun id(): String = "eea901882bb5564ad6d1448810b7e5d9e54ee987fb647f250e3673b88500ba60"

  override fun name(): String = "GetDalvozaGroupedOffers"

  override fun document(): String = DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit = VariablesSerializer.serialize(writer, this,
      customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val dalvozaOfferGroups: DalvozaOfferGroups?,
  ) : Query.Data

  /**
   * Both the edges and each Edge's node may be null; edgeList removes only the null edges and
   * builds a new list on every read.
   */
  public data class DalvozaOfferGroups(
    public val __typename: String,
    public val edges: List<Edge?>,
    public val pageInfo: PageInfo,
  ) {
    /** The edges without null entries. */
    public val edgeList: List<Edge>
      get() = edges.filterNotNull()
  }

  /**
   * While hasNextPage is true, pass endCursor back as cursor to request the next page; endCursor
   * itself may be null.
   */
  public data class PageInfo(
    public val __typename: String,
    public val hasNextPage: Boolean,
    public val endCursor: String?,
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  public data class Node(
    public val __typename: String,
    public val id: Int,
    public val name: String?,
    public val groupType: String?,
    public val category: Category,
    public val imageUrls: ImageUrls?,
    public val dalvozaOffers: List<DalvozaOffer>,
  )

  public data class Category(
    public val __typename: String,
    public val name: String?,
  )

  public data class ImageUrls(
    public val __typename: String,
    public val bannerMobile: String?,
  )

  /**
   * The offer fields come from the OctoplusOfferDetails fragment at the end of DOCUMENT, so they
   * are parsed into that shared type.
   */
  public data class DalvozaOffer(
    public val __typename: String,
    public val dalvozaOfferDetails: OctoplusOfferDetails,
  )

  public companion object {
    /**
     * The query sends groupId as the id argument and cursor as after, and it appends the fragment
     * text after the operation.
     */
    public val DOCUMENT: String
      get() =
          "query GetDalvozaGroupedOffers(\$accountNumber: String!, \$groupId: Int, \$first: Int = 50 , \$cursor: String) { dalvozaOfferGroups(accountNumber: \$accountNumber, id: \$groupId, first: \$first, after: \$cursor) { __typename edges { __typename node { __typename id name groupType category { __typename name } imageUrls { __typename bannerMobile } dalvozaOffers { __typename ...OctoplusOfferDetails } } } pageInfo { __typename hasNextPage endCursor } } }  fragment OctoplusOfferDetails on DalvozaOfferType { __typename slug name partnerName priceTag imageUrls { __typename banner logo } category claimAbility { __typename canClaimOffer cannotClaimReason } claimBy }"

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data",
        ControllerListAdapter.list()).selections(CompiledTypes.dalvozaOfferGroupsType()).build()

    private val ADAPTER: Adapter<Data> = DataAdapter.obj()
  }
}
