/*
 * Describes a GraphQL query that fetches one page of an account's referrals, along with page info
 * and details for each referral. The constructor values become the query's variables, and
 * serializeVariables passes this object to ReferralHistoryVariables to write them. adapter()
 * parses the response into Data through ReferralHistoryDataAdapter. The companion holds the query
 * text and the compiled root field, which every instance shares. Data nests Account, Referrals,
 * PageInfo, Edge and Node to mirror the selection set in the query text.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.ObjectTypes
import unnamed.ReferralHistoryDataAdapter
import unnamed.ReferralHistorySelections
import unnamed.ReferralHistoryVariables
import unnamed.ReferralSchemeType

data class GetEldaRiaQuery(
  val accountNumber: String,
  val cursor: String?,
  val limit: Optional<Int> = Optional.Absent,
) : Query<GetEldaRiaQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryText

  /**
   * Returns a fixed identifier string, the same for every instance whatever its variable values.
   */
  override fun id(): String = "4103e66cf0ee468c8e61558bb7262414b3f15fa6f07ca34be01091a45687bd68"

  override fun name(): String = "GetEldaRia"

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * withDefaultValues is passed through unchanged, so ReferralHistoryVariables alone decides how
   * default values are written.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ReferralHistoryVariables.serialize(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      value = this,
      withDefaultValues = withDefaultValues,
    )
  }

  data class Account(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val referrals: Referrals?,
    val number: String?,
  )

  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Edge(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val node: Node?,
  )

  data class Node(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val id: String,
    val schemeType: ReferralSchemeType?,
    val referredUserName: String?,
    val referredUserJoinDate: DateTimeAdapter?,
    val paymentStatus: String?,
  )

  /**
   * endCursor can be passed back as cursor, which feeds the after argument, to request the
   * following page. hasNextPage tells whether such a page exists.
   */
  data class PageInfo(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val endCursor: String?,
    val hasNextPage: Boolean,
  )

  data class Referrals(
    /**
     * The name of the GraphQL type
     */
    val __typename: String,
    val pageInfo: PageInfo,
    val edges: List<Edge>,
  )

  companion object {
    val queryText: String
      get() = "query GetEldaRia(\$accountNumber: String!, \$cursor: String, \$limit: Int! = 25 ) { account(accountNumber: \$accountNumber) { __typename referrals(after: \$cursor, first: \$limit) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id schemeType referredUserName referredUserJoinDate paymentStatus } } } number } }"

    private val ADAPTER: Adapter<Data> = ReferralHistoryDataAdapter.obj()

    /**
     * Root field named data on the root object type, carrying the shared referral selections. It
     * is built once when the companion initializes.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.root())
        .selections(ReferralHistorySelections.selections())
        .build()
  }
}
