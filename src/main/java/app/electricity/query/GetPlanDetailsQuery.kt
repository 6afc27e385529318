package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.api.adapters.ProductResponseAdapter
import app.api.adapters.PropertyInputAdapter
import app.energy.QueryType
import app.energy.ServiceProviderChoices
import app.query.PropertyAgreementsQuery

data class GetPlanDetailsQuery(
    val propertyId: String,
) : Z_2<GetPlanDetailsQuery.Data> {

    data class Data(
        val property: Property?,
    ) : Z_2.a_2

    /**
     * There are two levels of nullable lists: meterPoints, and each meter point's agreements, may
     * be null or hold null entries.
     */
    data class Property(
        val meterPoints: List<MeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        fun copyMeterPoints(): List<MeterPoint?>? = meterPoints?.let { (it).filterNotNull() }
    }

    data class MeterPoint(
        val serviceProvider: ServiceProviderChoices,
        val agreements: List<Agreement?>?,
        val id: String,
        val __typename: String,
    ) {
        fun copyAgreements(): List<Agreement?>? = agreements?.let { (it).filterNotNull() }
    }

    /**
     * product is nullable, so an agreement without a product still parses.
     */
    data class Agreement(
        val product: Product?,
        val id: String,
        val __typename: String,
    )

    /**
     * Holds only id and __typename, the sole fields selected for product in the document.
     */
    data class Product(
        val id: String,
        val __typename: String,
    )

    override fun b(): String = "dcee94102ffc3d0c951e18b6a100ce0930c91a6c77fbc5f7ef6d88a7c6864511"

    /**
     * Must match the operation name in the document string below.
     */
    override fun f(): String = "GetPlanDetails"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        PropertyInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QueryType.type)
        .e(PropertyAgreementsQuery.selections)
        .c()

    override fun c(): String = GetPlanDetailsQueryDocument.document

    override fun a(): a_2<Data> =
        b_2.d(ProductResponseAdapter)

    companion object GetPlanDetailsQueryDocument {
        val document
            get() = "query GetPlanDetails(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { serviceProvider agreements { product { id __typename } id __typename } id __typename } id __typename } }"
    }
}
