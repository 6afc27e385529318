/*
 * Defines a GraphQL query for the Apollo runtime that lists the electricity and gas supply points
 * of one property, identified by propertyId. The runtime writes propertyId through
 * PropertyIdVariablesAdapter, parses the reply into Data with PropertyDataAdapter, and reads the
 * selections from PropertySelections. Property gives null-free views of both supply point lists
 * for callers.
 */
package app.energy.meters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter4.PropertyDataAdapter
import app.graphql.adapter4.PropertyIdVariablesAdapter
import app.schema.QueryType
import graphql.selections2.PropertySelections

data class GetMetersForPropertyQuery(val propertyId: String) :
    Query<GetMetersForPropertyQuery.Data> {
  override fun document(): String = QueryDocument.document()

  override fun name(): String = "GetMetersForProperty"

  override fun id(): String =
      "948e2780929e5cd68636505c013463f2c44b5058e29a2ffb47a44457ec61f647"

  override fun adapter(): Adapter<Data> = PropertyDataAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    PropertyIdVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
      .selections(PropertySelections.getSelections()).build()

  data class Data(
    val property: Property?,
  ) : Query.Data

  /**
   * The property itself, each list, and each entry in a list may be null. The List getters below
   * strip only the null entries.
   */
  data class Property(
    val id: String?,
    val electricitySupplyPoints: List<ElectricitySupplyPoint?>?,
    val gasSupplyPoints: List<GasSupplyPoint?>?,
    val __typename: String,
  ) {
    /**
     * The getter builds a new list on every read. For example, [A, null, B] gives [A, B], an empty
     * list stays empty, and a null list stays null.
     */
    val electricitySupplyPointList: List<ElectricitySupplyPoint>?
      get() = electricitySupplyPoints?.let { (it).filterNotNull() }

    val gasSupplyPointList: List<GasSupplyPoint>?
      get() = gasSupplyPoints?.let { (it).filterNotNull() }
  }

  /**
   * cups is non-null even though id is nullable, so each listed supply point always has a cups
   * value.
   */
  data class ElectricitySupplyPoint(
    val id: String?,
    val cups: String,
    val __typename: String,
  )

  data class GasSupplyPoint(
    val id: String?,
    val cups: String,
    val __typename: String,
  )

  companion object QueryDocument {
    /**
     * The fields selected here must match the data classes above field for field, including
     * __typename at each level.
     */
    fun document(): String =
        "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { id electricitySupplyPoints { id cups __typename } gasSupplyPoints { id cups __typename } __typename } }"
  }
}
