/*
 * Defines a GraphQL query for an Apollo client that looks up one property by its id and reads the
 * property id plus each electricity supply point's id and spin. The client takes the query text
 * from document(), writes propertyId through serializeVariables, and parses the reply with
 * adapter() into Data. Data holds a nullable Property, which holds a nullable list of
 * ElectricitySupplyPoint. The adapter and root field sit in the companion object, so every
 * instance shares them and only propertyId differs.
 */
package energy.octopus.prirelin.graphql.generated.oejp

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetMetersForPropertyQuery_DataAdapter
import unnamed.GetMetersForPropertyQuery_Selections
import unnamed.GetMetersForPropertyQuery_VariablesAdapter
import unnamed.QueryRootType

/**
 * As a data class, two queries with the same propertyId are equal and have equal hash codes.
 */
data class GetMetersForPropertyQuery(
  val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {

  @Suppress("UNCHECKED_CAST")
  data class Data(
    val property: Property?,
  ) : Query.Data

  @Suppress("UNCHECKED_CAST")
  data class Property(
    val __typename: String,
    val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
    val id: String?,
  ) {
    // Detached copy of the supply point list, or null when the list is absent.
    val copy_electricitySupplyPoints: List<ElectricitySupplyPoint>?
      get() = electricitySupplyPoints?.let { it.toList() }
  }

  @Suppress("UNCHECKED_CAST")
  data class ElectricitySupplyPoint(
    val __typename: String,
    val id: String?,
    val spin: String,
  )

  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  /**
   * Constant for every instance, whatever propertyId holds.
   */
  override fun id(): String {
    return "fbb26fa89b99491e174290fd52ad79aba81e141ba9025ccfb6491008a621f070"
  }

  override fun name(): String {
    return "GetMetersForProperty"
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  /**
   * Delegates to the generated variables adapter, passing withDefaultValues through unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    GetMetersForPropertyQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    // Response adapter and compiled root field shared by every instance of the query.
    private val ADAPTER: Adapter<Data> = GetMetersForPropertyQuery_DataAdapter.obj()

    /**
     * Root field named data, typed as the query root, whose selections describe the expected
     * response shape.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(GetMetersForPropertyQuery_Selections.root)
      .build()

    /**
     * A getter, so the string is built on each read; the dollar signs are escaped so Kotlin does
     * not interpolate them, and its selections must stay in step with the Data classes above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename electricitySupplyPoints { __typename id spin } id } }"
  }
}
