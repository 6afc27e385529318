/*
 * Describes one page of gas meter readings for an account and meter as an Apollo query, holding
 * the GraphQL text, its variables and the typed result tree. Apollo calls serializeVariables to
 * write accountNumber, meterId and cursor. It then uses ADAPTER to parse the reply into Data,
 * which nests GasMeterReadings, Edge, Node and Register. DOCUMENT asks for at most 20 edges after
 * the given cursor. Each page's pageInfo.endCursor can be passed back as cursor while hasNextPage
 * is true.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DataSelections
import unnamed.DataType
import unnamed.GasReadingsDataAdapter
import unnamed.GasReadingsVariablesAdapter
import unnamed.adapter

/**
 * As a data class, two queries with the same accountNumber, meterId and cursor are equal. A null
 * cursor sends after: null, which asks for the first page.
 */
public data class GetGasReadingsQuery(
  public val accountNumber: String,
  public val meterId: String,
  public val cursor: String?,
) : Query<GetGasReadingsQuery.Data> {
  override fun adapter(): Adapter<GetGasReadingsQuery.Data> = ADAPTER

  override fun document(): String = DOCUMENT

  /**
   * A fixed string returned as is; nothing here derives it from DOCUMENT.
   */
  override fun id(): String = "bc8d8ce43ed6c1473b5ab559b0585db5cfb0517e3a4f739732458bfc84ad1ec5"

  override fun name(): String = "GetGasReadings"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Variable writing, including how the nullable cursor and withDefaultValues are handled, is
    // left entirely to this adapter.
    GasReadingsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public data class Data(
    public val gasMeterReadings: GasMeterReadings?,
  ) : Query.Data

  public data class GasMeterReadings(
    public val __typename: String,
    public val edges: List<Edge>,
    public val pageInfo: PageInfo,
  )

  public data class Edge(
    public val __typename: String,
    public val node: Node?,
    public val cursor: String,
  )

  public data class Node(
    public val __typename: String,
    public val id: String,
    public val readAt: DateTimeAdapter?,
    public val registers: List<Register?>?,
  ) {
    /** The registers without null entries. */
    public val registersList: List<Register>?
      get() {
        // Stays null when registers is null, so a missing list is not confused with an empty one.
        // For example, [a, null, b] gives [a, b] and [null] gives an empty list.
        return this.registers?.filterNotNull()
      }
  }

  public data class Register(
    public val __typename: String,
    public val value: String?,
    public val name: String?,
    public val digits: Int?,
  )

  public data class PageInfo(
    public val __typename: String,
    public val endCursor: String?,
    public val hasNextPage: Boolean,
  )

  public companion object {
    public val DOCUMENT: String
      get() = "query GetGasReadings(\$accountNumber: String!, \$meterId: String!, \$cursor: String) { gasMeterReadings(first: 20, after: \$cursor, accountNumber: \$accountNumber, meterId: \$meterId) { __typename edges { __typename node { __typename id readAt registers { __typename value name digits } } cursor } pageInfo { __typename endCursor hasNextPage } } }"

    internal val ADAPTER: Adapter<Data> = adapter<Data>(GasReadingsDataAdapter)

    /**
     * Describes the top-level selection under the name data, which rootField() hands to Apollo.
     */
    internal val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", DataType.dataObject())
      .selections(DataSelections.selections())
      .build()
  }
}
