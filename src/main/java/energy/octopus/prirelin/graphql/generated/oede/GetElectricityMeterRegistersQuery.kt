package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.MeterRegistersDataAdapter
import unnamed.MeterRegistersSelections
import unnamed.MeterRegistersVariablesAdapter

data class GetElectricityMeterRegistersQuery(
  val accountNumber: String,
  val meterId: String,
) : Query<GetElectricityMeterRegistersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    MeterRegistersVariablesAdapter.serializeVariables(writer,this,customScalarAdapters,withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * GraphQL query root corresponding to the ready-to-parse GraphQL response data coming from the server.
   */
  data class Data(
    val electricityMeterReadingsByRegister: ElectricityMeterReadingsByRegister?,
  ) : Query.Data

  data class ElectricityMeterReadingsByRegister(
    val __typename: String,
    val registers: List<Register>?,
  )

  /**
   * @property obisCode - Obis code
   * @property activeFrom - Date the register was activated
   * @property activeTo - Date the register was deactivated
   */
  data class Register(
    val __typename: String,
    val obisCode: String?,
    val activeFrom: DateValue?,
    val activeTo: DateValue?,
    val readings: Readings?,
  )

  /**
   * Electricity meter reading connection
   *
   * @property edges - Readings for a register
   */
  data class Readings(
    val __typename: String,
    val edges: List<Edge?>,
  ) {
    /**
     * edges is never null, so this always returns a list; null edges are dropped, but an edge
     * whose node is null is kept.
     */
    fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()
  }

  data class Edge(
    val __typename: String,
    val node: Node?,
  )

  /**
   * Node of an electricity meter reading
   *
   * @property readAt - Date and time when the reading was read
   * @property value - Reading value
   */
  data class Node(
    val __typename: String,
    val readAt: DateTimeAdapter,
    val value: String,
  )

  companion object {
    /**
     * Keep in step with OPERATION_DOCUMENT whenever the query text changes.
     */
    const val OPERATION_ID: String = "d53cbcb25d99ebae8321d3ed789dcfd125877037c091abf06e4d3fd4caaac9c4"

    /**
     * readings(first: 1) asks for one edge per register, so each Readings holds at most one
     * reading, and which one depends on the server's ordering.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getElectricityMeterRegisters(\$accountNumber: String!, \$meterId: ID!) { electricityMeterReadingsByRegister(accountNumber: \$accountNumber, meterId: \$meterId) { __typename registers { __typename obisCode activeFrom activeTo readings(first: 1) { __typename edges { __typename node { __typename readAt value } } } } } }"

    /**
     * The lower-case first letter matches the operation name in OPERATION_DOCUMENT, not the class
     * name, and the two must agree.
     */
    const val OPERATION_NAME: String = "getElectricityMeterRegisters"

    private val ADAPTER: Adapter<Data> = MeterRegistersDataAdapter.obj()

    /**
     * The selections from MeterRegistersSelections.root must describe the same fields as
     * OPERATION_DOCUMENT.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).selections(MeterRegistersSelections.root).build()
  }
}
