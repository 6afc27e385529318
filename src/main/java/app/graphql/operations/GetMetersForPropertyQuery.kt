/*
 * Describes an Apollo query that fetches a property by id, with its id, type name and electricity
 * supply points, each having an optional id and a required spin. The companion constants supply
 * the name, document and identifier. Adapters write the propertyId variable and parse the response
 * into GetMetersForPropertyData. PropertySupplyPointsQuery supplies the root selections.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.PropertyIdInputAdapter
import app.adapters.PropertyWrapperAdapter
import app.graphql.schema.QueryType
import app.queries.PropertySupplyPointsQuery

data class GetMetersForPropertyQuery(
    val propertyId: String
) : Query<GetMetersForPropertyQuery.GetMetersForPropertyData> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        PropertyIdInputAdapter.writeVariables(writer = writer, value = this, customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
    }

    override fun adapter(): Adapter<GetMetersForPropertyData> = PropertyWrapperAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).selections(selections = PropertySupplyPointsQuery.propertySelections).build()

    data class GetMetersForPropertyData(
        val property: GetMetersForPropertyProperty?,
    ) : Query.Data

    /**
     * The supply point list is private and reached only through the two getters below, which
     * differ in whether the caller gets a copy or the stored list.
     */
    data class GetMetersForPropertyProperty(
        private val electricitySupplyPoints: List<GetMetersForPropertyElectricitySupplyPoint>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Returns a new list made by toList(), so a caller holds no reference to the stored list;
         * null stays null.
         */
        fun getElectricitySupplyPoints(): List<GetMetersForPropertyElectricitySupplyPoint>? = electricitySupplyPoints?.let { it.toList() }

        /**
         * Returns the stored list reference itself, or null.
         */
        fun getRawElectricitySupplyPoints(): List<GetMetersForPropertyElectricitySupplyPoint>? = electricitySupplyPoints
    }

    data class GetMetersForPropertyElectricitySupplyPoint(
        val id: String?,
        val spin: String,
    )

    companion object {
        const val OPERATION_NAME = "GetMetersForProperty"
        val OPERATION_DOCUMENT: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { electricitySupplyPoints { id spin } id __typename } }"
        const val OPERATION_ID = "de8e4b643a5cbe4d501479ea7e841ab09a3ab1324f83295022f4152b915cfb4b"
    }
}
