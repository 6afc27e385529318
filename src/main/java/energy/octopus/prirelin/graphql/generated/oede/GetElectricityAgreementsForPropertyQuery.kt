@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ObjectType
import unnamed.AgreementsForPropertyDataAdapter
import unnamed.AgreementsForPropertySelections
import unnamed.AgreementsForPropertyVariablesAdapter
import unnamed.DateTimeAdapter

data class GetElectricityAgreementsForPropertyQuery(
  val propertyId: String,
) : Query<GetElectricityAgreementsForPropertyQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean): Unit {
    // This instance is handed to the variables adapter, which supplies $propertyId for the
    // document.
    AgreementsForPropertyVariablesAdapter.serializeVariables(writer,this,customScalarAdapters,withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * GraphQL query root corresponding to the ready-to-parse GraphQL response data coming from the server.
   */
  data class Data(
    val property: Property?,
  ) : Query.Data

  /**
   * @property electricityMalos - A list of Electricity Service Points (Malos)
   * @property id - ID
   */
  data class Property(
    val __typename: String,
    val electricityMalos: List<ElectricityMalo?>?,
    val id: String?,
  ) {
    /**
     * Returns null when the list itself is null and drops null entries, so an all-null list
     * becomes empty and positions no longer line up with electricityMalos.
     */
    fun electricityMalosFilterNotNull(): List<ElectricityMalo>? = electricityMalos?.filterNotNull()
  }

  /**
   * An Electricity Service Point (Malo)
   *
   * @property agreements - Electricity agreements on a malo
   */
  data class ElectricityMalo(
    val __typename: String,
    val maloNumber: String?,
    val agreements: List<Agreement?>?,
  ) {
    /**
     * Same rule as electricityMalosFilterNotNull: a null list stays null and null agreements are
     * dropped.
     */
    fun agreementsFilterNotNull(): List<Agreement>? = agreements?.filterNotNull()
  }

  /**
   * @property id - ID
   * @property validFrom - The start date of the electricity agreement
   * @property validTo - The end date of the electricity agreement
   * @property product - The product of the agreement
   */
  data class Agreement(
    val __typename: String,
    val id: Int?,
    val isActive: Boolean?,
    val validFrom: kotlin.time.Instant?,
    val validTo: kotlin.time.Instant?,
    val product: Product?,
  )

  /**
   * @property code - The product code
   * @property displayName - The product's display name
   */
  data class Product(
    val __typename: String,
    val code: String,
    val displayName: String,
  )

  companion object {
    /**
     * Returned by id() as the operation identifier, so keep it in step with OPERATION_DOCUMENT
     * whenever the query text changes.
     */
    const val OPERATION_ID: String = "7fd1fbf4a38d4327be1bee1eb7fb82f01d4b74040ee9235d8d81996416db4216"

    /**
     * The selections here must match the Data, Property, ElectricityMalo, Agreement and Product
     * classes and AgreementsForPropertyDataAdapter, so adding or removing a field means changing
     * all of them together.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetElectricityAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename electricityMalos { __typename maloNumber agreements { __typename id isActive validFrom validTo product { __typename code displayName } } } id } }"

    const val OPERATION_NAME: String = "GetElectricityAgreementsForProperty"

    private val ADAPTER: Adapter<Data> = AgreementsForPropertyDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).selections(AgreementsForPropertySelections.root).build()
  }
}
