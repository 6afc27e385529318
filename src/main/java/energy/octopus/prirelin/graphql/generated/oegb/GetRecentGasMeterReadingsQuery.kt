/*
 * Describes the gas counterpart of the electricity readings query, taking an account number and
 * meter id and asking for the first two gas meter readings. Apollo calls serializeVariables to
 * write the two strings, sends the document or its fixed id, and decodes the reply with the shared
 * data adapter into Data, GasMeterReadings, Edge and Node. The companion holds the constants and
 * the adapter and root field, built once and reused across instances.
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
import unnamed.GetRecentGasMeterReadingsQueryDataAdapter
import unnamed.GetRecentGasMeterReadingsQuerySelections
import unnamed.GetRecentGasMeterReadingsQueryVariablesAdapter
import unnamed.QueryRootType

public data class GetRecentGasMeterReadingsQuery(
  public val accountNumber: String,
  public val meterId: String,
) : Query<GetRecentGasMeterReadingsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = documentText()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = GetRecentGasMeterReadingsQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val gasMeterReadings: GasMeterReadings?,
  ) : Query.Data

  public data class GasMeterReadings(
    public val __typename: String,
    public val edges: List<Edge>,
  ) {
    // Computed from the edges on every access
    public val edgeList: List<Edge>
      get() = CollectionHelpers.toList(edges)
  }

  /**
   * node is nullable, so an edge can arrive without a reading and callers reading edges must check
   * it before use.
   */
  public data class Edge(
    public val __typename: String,
    public val node: Node?,
  )

  /**
   * Only id is non-null here; readAt and source may each be null, so a reading can lack its time
   * or its source.
   */
  public data class Node(
    public val __typename: String,
    public val id: String,
    public val readAt: DateTimeAdapter?,
    public val source: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "f0101ad3f52ca3305eb6158a14adb71fb2cb592c1d344e8ddb945461692845e7"

    public const val OPERATION_NAME: String = "GetRecentGasMeterReadings"

    private val ADAPTER: Adapter<Data> = GetRecentGasMeterReadingsQueryDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.a("data", QueryRootType.type).e(GetRecentGasMeterReadingsQuerySelections.root).c()

    /**
     * As with the other queries, the escaped dollar signs keep the variable names literal in the
     * sent text, and both variables are declared non-null with String!.
     */
    public fun documentText(): String =
        "query GetRecentGasMeterReadings(\$accountNumber: String!, \$meterId: String!) { gasMeterReadings(first: 2, accountNumber: \$accountNumber, meterId: \$meterId) { __typename edges { __typename node { __typename id readAt source } } } }"
  }
}
