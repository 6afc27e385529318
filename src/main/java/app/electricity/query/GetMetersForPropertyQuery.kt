package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.api.adapters.PropertyQueryVariablesAdapter
import app.api.adapters.PropertyResponseAdapter
import app.energy.QueryType
import app.query.PropertyEsiIdQuery

/**
 * propertyId fills the document's required $propertyId ID! variable, and no default is declared
 * for it.
 */
data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Z_2<GetMetersForPropertyQuery.Data> {

    data class Data(
        val property: Property?,
    ) : Z_2.a_2

    data class Property(
        val meterPoints: List<MeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        fun copyMeterPoints(): List<MeterPoint?>? = meterPoints?.let { (it).filterNotNull() }
    }

    /**
     * esiId is non-null, unlike Property.id, so every parsed meter point carries one.
     */
    data class MeterPoint(
        val id: String,
        val esiId: String,
        val __typename: String,
    )

    override fun b(): String = "6bde88b1d68743a1df92488bf999c6d8f35f1a2693e3591cbba82d3844afa1b1"

    /**
     * Must match the operation name in the document string below.
     */
    override fun f(): String = "GetMetersForProperty"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        PropertyQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QueryType.type)
        .e(PropertyEsiIdQuery.selections)
        .c()

    override fun c(): String = GetMetersForPropertyQueryDocument.document

    override fun a(): a_2<Data> =
        b_2.d(PropertyResponseAdapter)

    companion object GetMetersForPropertyQueryDocument {
        val document
            get() = "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id esiId __typename } id __typename } }"
    }
}
