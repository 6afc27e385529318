package app.billing.graphql

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.t
import Q4.g_2
import app.directdebit.adapter.PropertyIdVariablesWriter
import app.directdebit.adapter.PropertyResponseAdapter
import schema.QuerySchema

data class GetProductAgreementsForPropertyQuery(val propertyId: String) : Z_2<GetProductAgreementsForPropertyQuery.Data> {
    override fun a(): a_2<Data> = M4.d(PropertyResponseAdapter)

    override fun b(): String = "33103265fd41c74ffabe4c556dd6a61e0741fec6ab2d4fea9b749eb8f46ef1a8"

    override fun c(): String = operationDocument

    override fun f(): String = "GetProductAgreementsForProperty"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        PropertyIdVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The selections come from PropertyActiveAgreementQuery, so they should cover the same fields
     * as operationDocument.
     */
    override fun e(): t = t.a_2("data", QuerySchema.queryType)
        .e(app.graphql.PropertyActiveAgreementQuery.Selections.selections)
        .c()

    data class Data(val property: Property?) : Z_2.a_2

    data class Property(
        val meterPoints: List<MeterPoint>?,
        val id: String?,
        val __typename: String,
    )

    /**
     * activeAgreement may be null for a meter point, but registers is a non-null list.
     */
    data class MeterPoint(
        val id: String?,
        val activeAgreement: ActiveAgreement?,
        val registers: List<Register>,
        val __typename: String,
    )

    /**
     * validFrom is always present, while validTo may be null.
     */
    data class ActiveAgreement(
        val id: String?,
        val validFrom: kotlinx.datetime.LocalDate,
        val validTo: kotlinx.datetime.LocalDate?,
        val displayName: String,
        val __typename: String,
    )

    data class Register(val isFeedIn: Boolean)

    companion object {
        /**
         * registers is the only selection without __typename, so Register has a single property.
         */
        val operationDocument: String
            get() = "query GetProductAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { meterPoints { id activeAgreement { id validFrom validTo displayName __typename } registers { isFeedIn } __typename } id __typename } }"
    }
}
