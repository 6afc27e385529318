/*
 * Describes a GraphQL query that takes a property ID and fetches each meter point's service
 * provider and agreements, along with each agreement's product ID. Variables go out through
 * serializeVariables and the query text through document(). The response comes back through
 * ADAPTER as nested Data, Property, MeterPoint, Agreement and Product objects. Several lists and
 * objects in that tree are nullable, so callers walk it with the filterNotNull helpers and null
 * checks.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.GetPlanDetailsQueryAdapter
import unnamed.GetPlanDetailsSelections
import unnamed.GetPlanDetailsVariablesAdapter
import unnamed.ServiceProvider

data class GetPlanDetailsQuery(
    val propertyId: String,
) : Query<GetPlanDetailsQuery.Data> {
    override fun id(): String = "d9625953fc8ce8e8a7d94f22576ec580f99a3b9c4d2d5bd69a064ec8cef4d69f"

    override fun name(): String = "GetPlanDetails"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        GetPlanDetailsVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = ROOT_FIELD

    data class Data(
        val property: Property?,
    ) : Query.Data

    data class Property(
        val __typename: String,
        val meterPoints: List<MeterPoint?>?,
        val id: String?,
    ) {
        /**
         * Returns null when meterPoints is absent. Otherwise it drops null entries, so [m1, null]
         * gives [m1].
         */
        fun meterPointsFilterNotNull(): List<MeterPoint>? = meterPoints?.filterNotNull()
    }

    data class MeterPoint(
        val __typename: String,
        val serviceProvider: ServiceProvider,
        val agreements: List<Agreement?>?,
        val id: String,
    ) {
        /**
         * Works the same way as meterPointsFilterNotNull, one level down. An absent list stays
         * null, and [x, null, y] becomes [x, y].
         */
        fun agreementsFilterNotNull(): List<Agreement>? = agreements?.filterNotNull()
    }

    data class Agreement(
        val __typename: String,
        val product: Product?,
        val id: String,
    )

    data class Product(
        val __typename: String,
        val id: String,
    )

    companion object {
        private val ADAPTER: Adapter<Data> = GetPlanDetailsQueryAdapter.`obj`()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name = "data", type = AgreementsDataTypes.`type`()
            ).selections(GetPlanDetailsSelections.selections()).build()

        /**
         * Selects __typename at each object level, which matches the __typename fields on the data
         * classes. The dollar signs are escaped so Kotlin does not interpolate them.
         */
        fun documentText(): String =
            "query GetPlanDetails(\$propertyId: ID!) { property(id: \$propertyId) { __typename meterPoints { __typename serviceProvider agreements { __typename product { __typename id } id } id } id } }"
    }
}
