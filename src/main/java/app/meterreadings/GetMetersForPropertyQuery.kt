package app.meterreadings

import M4.C_2
import M4.Z_2
import Q4.g_2
import app.energy4.PropertyAdapter
import app.energy4.PropertyIdVariablesAdapter
import app.graphql.types.QueryFields
import app.graphql5.PropertyFields

/**
 * A query to get the electricity and gas supply points of a property, looked up by an ID-typed
 * propertyId.
 */
data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Z_2<GetMetersForPropertyQuery.Data> {
    /** Holds the query document. */
    companion object QueryDocument {
        fun getQueryText(): String =
            "query GetMetersForProperty(\$propertyId: ID!) { property(id: \$propertyId) { electricitySupplyPoints { id pod isSmartMeter } gasSupplyPoints { id pdr isSmartMeter } id __typename } }"
    }

    /** The query document. */
    override fun c(): String = getQueryText()

    /** The operation name. */
    override fun f(): String = "GetMetersForProperty"

    /** The operation id. */
    override fun b(): String = "510d58687f2fdbecbd909cba3d3462f1179bd33b77d99dd4f86b42acf811206f"

    /** The root field with its selections. */
    override fun e(): M4.t {
        val fields = M4.t.a_2("data", QueryFields.querySchema)
        val fields1 = PropertyFields.selections
        return fields.e(fields1).c()
    }

    /** The adapter for the response data. */
    override fun a(): M4.a_2<Data> = M4.b_2.d(PropertyAdapter, false)

    /** Writes the query variables. */
    override fun d(writer: g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        PropertyIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * property is null when no property matches the id.
     */
    data class Data(val property: Property?) : Z_2.a_2

    /**
     * gasSupplyPoints is non-null, while electricitySupplyPoints may be null. Both list types
     * carry nullable id, pod or pdr and isSmartMeter values.
     */
    data class Property(
        val electricitySupplyPoints: List<ElectricitySupplyPoint>?,
        val gasSupplyPoints: List<GasSupplyPoint>,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Only the electricity list has a snapshot. It stays null when the list is null and is
         * recomputed on every read.
         */
        val electricitySupplyPointsSnapshot: List<ElectricitySupplyPoint>?
            get() = electricitySupplyPoints?.let { (it).filterNotNull() }
    }

    data class ElectricitySupplyPoint(
        val id: String?,
        val pod: String?,
        val isSmartMeter: Boolean?,
    )
    data class GasSupplyPoint(
        val id: String?,
        val pdr: String?,
        val isSmartMeter: Boolean?,
    )
}
