package app.billing.graphql

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.t
import Q4.g_2
import app.directdebit.adapter.PropertyDataAdapter
import app.directdebit.adapter.PropertyIdVariablesAdapter
import schema.QuerySchema

data class GetMetersForPropertyQuery(val propertyId: String) : Z_2<GetMetersForPropertyQuery.Data> {
    override fun a(): a_2<Data> = M4.d(PropertyDataAdapter)

    override fun b(): String = "92f20d1722ecea1ae01f9f5355965759e247536810d9d8160415de2f06e2be6a"

    override fun c(): String = operationDocument

    override fun f(): String = "GetMetersForProperty"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        PropertyIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): t = t.a_2("data", QuerySchema.queryType)
        .e(app.graphql.PropertyMeterPointQuery.Selections.selections)
        .c()

    /**
     * property is null when nothing matches propertyId. A null meterPoints is distinct from an
     * empty list.
     */
    data class Data(val property: Property?) : Z_2.a_2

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
         * $propertyId is typed ID! in the document but held as a String. __typename is requested
         * at both levels to fill the matching properties.
         */
        val operationDocument: String
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id marketIdentifier __typename } id __typename } }"
    }
}
