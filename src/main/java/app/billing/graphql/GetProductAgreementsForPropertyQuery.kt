/*
 * Defines an Apollo GraphQL query that fetches a property's meter points, together with each
 * point's active agreement and the feed-in flag of each of its registers.
 * PropertyIdVariablesWriter serializes propertyId, and PropertyResponseAdapter builds the nested
 * Data, Property, MeterPoint, ActiveAgreement and Register classes from the response. The class
 * shapes follow operationDocument level by level, so a change to either one needs the same change
 * in the other.
 */
package app.billing.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import app.directdebit.adapter.PropertyIdVariablesWriter
import app.directdebit.adapter.PropertyResponseAdapter
import schema.QuerySchema

data class GetProductAgreementsForPropertyQuery(val propertyId: String) : Query<GetProductAgreementsForPropertyQuery.Data> {
    override fun adapter(): Adapter<Data> = PropertyResponseAdapter.obj()

    override fun id(): String = "33103265fd41c74ffabe4c556dd6a61e0741fec6ab2d4fea9b749eb8f46ef1a8"

    override fun document(): String = operationDocument

    override fun name(): String = "GetProductAgreementsForProperty"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        PropertyIdVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType)
        .selections(app.graphql.PropertyActiveAgreementQuery.selections)
        .build()

    data class Data(val property: Property?) : Query.Data

    data class Property(
        val meterPoints: List<MeterPoint>?,
        val id: String?,
        val __typename: String,
    )

    /**
     * activeAgreement may be null for a meter point, but registers is non-null and can still be an
     * empty list.
     */
    data class MeterPoint(
        val id: String?,
        val activeAgreement: ActiveAgreement?,
        val registers: List<Register>,
        val __typename: String,
    )

    /**
     * validFrom and validTo are date-only kotlinx.datetime LocalDate values rather than an
     * Instant. validTo is nullable, while validFrom is not.
     */
    data class ActiveAgreement(
        val id: String?,
        val validFrom: kotlinx.datetime.LocalDate,
        val validTo: kotlinx.datetime.LocalDate?,
        val displayName: String,
        val __typename: String,
    )

    /**
     * Register has no __typename because the document's registers selection asks only for
     * isFeedIn.
     */
    data class Register(val isFeedIn: Boolean)

    companion object {
        val operationDocument: String
            get() = "query GetProductAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id activeAgreement { id validFrom validTo displayName __typename } registers { isFeedIn } __typename } id __typename } }"
    }
}
