/*
 * Builds the GraphQL query that reads, for one property, each meter point's service provider and
 * the product on each of its agreements. A caller creates it with a property id. Apollo writes
 * that id through PropertyInputAdapter, sends document(), and parses the three-level reply (meter
 * point, agreement, product) through ProductResponseAdapter into PlanData. rootField() gives the
 * matching selection tree from PropertyAgreementsQuery.
 */
package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.ProductResponseAdapter
import app.api.adapters.PropertyInputAdapter
import app.graphql.schema.QueryType
import app.energy.ServiceProviderChoices
import app.query.PropertyAgreementsQuery

data class GetPlanDetailsQuery(
    val propertyId: String,
) : Query<GetPlanDetailsQuery.PlanData> {

    data class PlanData(
        val property: PlanProperty?,
    ) : Query.Data

    data class PlanProperty(
        val meterPoints: List<PlanMeterPoint?>?,
        val id: String?,
        val __typename: String,
    ) {
        /**
         * Removes null meter points and keeps a missing list as null, so [p, null] gives [p].
         */
        fun copyMeterPoints(): List<PlanMeterPoint?>? = meterPoints?.let { (it).filterNotNull() }
    }

    data class PlanMeterPoint(
        val serviceProvider: ServiceProviderChoices,
        val agreements: List<PlanAgreement?>?,
        val id: String,
        val __typename: String,
    ) {
        /**
         * Same null handling one level down: a null agreements list stays null, and a list of [a,
         * null] becomes [a].
         */
        fun copyAgreements(): List<PlanAgreement?>? = agreements?.let { (it).filterNotNull() }
    }

    /**
     * product is nullable, so an agreement can be parsed even when the server returns no product
     * for it.
     */
    data class PlanAgreement(
        val product: PlanProduct?,
        val id: String,
        val __typename: String,
    )

    data class PlanProduct(
        val id: String,
        val __typename: String,
    )

    /**
     * Literal operation identifier for this query.
     */
    override fun id(): String = "dcee94102ffc3d0c951e18b6a100ce0930c91a6c77fbc5f7ef6d88a7c6864511"

    override fun name(): String = "GetPlanDetails"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Variable writing is delegated, and the adapter reads propertyId from this query object.
        PropertyInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(PropertyAgreementsQuery.selections)
        .build()

    override fun document(): String = GetPlanDetailsQueryDocument.document

    override fun adapter(): Adapter<PlanData> =
        ProductResponseAdapter.obj()

    companion object GetPlanDetailsQueryDocument {
        // The backslash keeps $propertyId literal in the text. The nesting here must line up with
        // PlanProperty, PlanMeterPoint, PlanAgreement and PlanProduct for the adapter to fill
        // them.
        val document
            get() = "query GetPlanDetails(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { serviceProvider agreements { product { id __typename } id __typename } id __typename } id __typename } }"
    }
}
