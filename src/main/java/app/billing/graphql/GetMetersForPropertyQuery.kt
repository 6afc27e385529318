/*
 * Defines an Apollo GraphQL query that fetches a property by id and lists its meter points with
 * their market identifiers. PropertyIdVariablesAdapter writes out propertyId, and
 * PropertyDataAdapter reads the response into Data, Property and MeterPoint. Each class mirrors
 * one selection level of operationDocument, including the __typename fields it requests.
 */
package app.billing.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import app.directdebit.adapter.PropertyDataAdapter
import app.directdebit.adapter.PropertyIdVariablesAdapter
import schema.QuerySchema

data class GetMetersForPropertyQuery(val propertyId: String) : Query<GetMetersForPropertyQuery.Data> {
    override fun adapter(): Adapter<Data> = PropertyDataAdapter.obj()

    override fun id(): String = "92f20d1722ecea1ae01f9f5355965759e247536810d9d8160415de2f06e2be6a"

    override fun document(): String = operationDocument

    override fun name(): String = "GetMetersForProperty"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        PropertyIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType)
        .selections(app.graphql.PropertyMeterPointQuery.selections)
        .build()

    /**
     * property is nullable, so the adapter may return no property for the given id.
     */
    data class Data(val property: Property?) : Query.Data

    /**
     * meterPoints may be null as a whole, but any list it holds contains only non-null MeterPoint
     * entries.
     */
    data class Property(
        val meterPoints: List<MeterPoint>?,
        val id: String?,
        val __typename: String,
    )

    data class MeterPoint(
        val id: String?,
        val marketIdentifier: String,
        val __typename: String,
    )

    companion object {
        /**
         * propertyId is declared as ID! in the document but held as a String in Kotlin.
         */
        val operationDocument: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id marketIdentifier __typename } id __typename } }"
    }
}
