/*
 * Describes a GraphQL query that fetches one account's daily gas consumption for a chosen meter.
 * The caller builds the query from its three fields. The GraphQL client then reads the id, text
 * and name from the companion, writes the variables through the serializer, and parses the reply
 * with ADAPTER into the nested data classes, which follow the selection set level by level from
 * the account down to each reading node.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AccountFieldType
import unnamed.DateTimeAdapter
import unnamed.GasReadingsDataAdapter
import unnamed.GasReadingsVariablesSerializer
import unnamed.ObjectTypes

data class GetSmartGasReadingsQuery(
  val accountNumber: String,
  val meterId: Int,
  val cursor: String?,
) : Query<GetSmartGasReadingsQuery.Data> {
  override fun id(): String {
    return operationId
  }

  override fun document(): String {
    return document
  }

  override fun name(): String {
    return operationName
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing accountNumber, meterId and cursor is left to the serializer, which gets this query
    // and the flags as passed in.
    GasReadingsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    const val operationId: String =
        "0eb31b7e711459cdccb1967a6dc00a81a567c2bb1ca0c91dc2f2b304128b4c52"

    /**
     * The getter builds the text on each read instead of storing it. The cursor fills the before
     * argument of consumption, which also has last: 20, so passing a page's pageInfo.startCursor
     * back in asks for up to 20 readings before it, and hasPreviousPage says whether any earlier
     * ones remain.
     */
    val document: String
      get() =
        "query GetSmartGasReadings(\$accountNumber: String!, \$meterId: Int!, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename properties { __typename gasMeterPoints { __typename meters(id: \$meterId, includeInactive: false) { __typename id consumption(startAt: \"2015-01-01T00:00+00:00\", grouping: DAY, timezone: \"GMT\", last: 20, before: \$cursor) { __typename edges { __typename node { __typename startAt endAt value } cursor } pageInfo { __typename startCursor hasPreviousPage } } } id } id } number } }"

    const val operationName: String = "GetSmartGasReadings"

    /**
     * Built once and shared by every instance, since the root selection does not depend on the
     * variables.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(AccountFieldType.root).build()

    private val ADAPTER: Adapter<Data> = GasReadingsDataAdapter.obj()
  }

  data class Data(
    val account: Account?,
  ) : Query.Data

  data class Account(
    val __typename: String,
    val properties: List<Property>?,
    val number: String?,
  ) {
    /**
     * Returns a new list on each access, so callers can change it without touching properties;
     * null stays null.
     */
    val propertiesCopy: List<Property>?
      get() {
        return properties?.toList()
      }
  }

  data class Property(
    val __typename: String,
    val gasMeterPoints: List<GasMeterPoint>?,
    val id: String?,
  ) {
    val gasMeterPointsCopy: List<GasMeterPoint>?
      get() {
        return gasMeterPoints?.toList()
      }
  }

  data class GasMeterPoint(
    val __typename: String,
    val meters: List<Meter>?,
    val id: String,
  )

  data class Meter(
    val __typename: String,
    val id: String,
    val consumption: Consumption?,
  )

  /**
   * Here edges and pageInfo are non-null, unlike most fields above, so any consumption that comes
   * back carries both.
   */
  data class Consumption(
    val __typename: String,
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val __typename: String,
    val node: Node?,
    val cursor: String,
  )

  data class Node(
    val __typename: String,
    val startAt: DateTimeAdapter?,
    val endAt: DateTimeAdapter?,
    val value: Double?,
  )

  data class PageInfo(
    val __typename: String,
    val startCursor: String?,
    val hasPreviousPage: Boolean,
  )
}
