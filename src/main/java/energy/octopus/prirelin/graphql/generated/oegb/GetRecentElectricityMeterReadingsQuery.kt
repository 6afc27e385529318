/*
 * Describes one GraphQL query for the recent electricity readings of an account's meter, in the
 * form the Apollo runtime runs. The two constructor strings are the query variables, and
 * serializeVariables writes them through the variables adapter. The runtime sends document() or
 * id() and parses the reply through adapter() into Data, whose nested types follow the selection:
 * readings, then edges, then nodes. ADAPTER and ROOT_FIELD are built once in the companion and
 * shared by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionHelpers
import unnamed.DateTimeAdapter
import unnamed.GetRecentElectricityMeterReadingsQueryDataAdapter
import unnamed.GetRecentElectricityMeterReadingsQuerySelections
import unnamed.GetRecentElectricityMeterReadingsQueryVariablesAdapter
import unnamed.QueryRootType

public data class GetRecentElectricityMeterReadingsQuery(
  public val accountNumber: String,
  public val meterId: String,
) : Query<GetRecentElectricityMeterReadingsQuery.Data> {
  /**
   * Returns the fixed constant and reads no variables, so every instance has the same id whatever
   * account or meter it names.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = documentText()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetRecentElectricityMeterReadingsQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val electricityMeterReadings: ElectricityMeterReadings?,
  ) : Query.Data

  /**
   * edgeList is declared in the body, not the constructor, so it plays no part in this data
   * class's equals, hashCode or toString; only __typename and edges do.
   */
  public data class ElectricityMeterReadings(
    public val __typename: String,
    public val edges: List<Edge>,
  ) {
    // Computed from the edges on every access
    public val edgeList: List<Edge>
      get() = CollectionHelpers.toList(edges)
  }

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  public data class Node(
    public val __typename: String,
    public val id: String,
    public val readAt: DateTimeAdapter?,
    public val source: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3321411f3a5c7450123a46f4b3a995341449715ef7689598a66a0a99544ead50"

    public const val OPERATION_NAME: String = "GetRecentElectricityMeterReadings"

    private val ADAPTER: Adapter<Data> = GetRecentElectricityMeterReadingsQueryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.a("data", QueryRootType.type).e(GetRecentElectricityMeterReadingsQuerySelections.root).c()

    /**
     * The backslashes stop Kotlin from reading $accountNumber and $meterId as string templates, so
     * the sent text keeps them as GraphQL variables; first: 2 asks the connection for its first
     * two edges only.
     */
    public fun documentText(): String =
        "query GetRecentElectricityMeterReadings(\$accountNumber: String!, \$meterId: String!) { electricityMeterReadings(first: 2, accountNumber: \$accountNumber, meterId: \$meterId) { __typename edges { __typename node { __typename id readAt source } } } }"
  }
}
