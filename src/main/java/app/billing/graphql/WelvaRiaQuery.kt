/*
 * Builds an Apollo query that fetches the rate list of one agreement, chosen by agreementId, along
 * with each rate's label, bandCategory, rateIncludingTax and touBucketName.
 * AgreementIdVariablesWriter writes the variables, and AgreementWrapperAdapter parses the reply
 * into WelvaRiaData. rootField takes its selections from AgreementRatesQuery. agreementId alone
 * decides equality, hashing and the toString text.
 */
package app.billing.graphql

import app.directdebit.adapter.AgreementIdVariablesWriter
import app.directdebit.adapter.AgreementWrapperAdapter
import app.graphql.AgreementRatesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.QuerySchema

/**
 * Get tariff rate structure for an agreement.
 *
 * ```graphql
 * query GetWelvaRiaForAgreement($agreementId: ID!) {
 *     agreement(id: $agreementId) {
 *         rates {
 *             label
 *             bandCategory
 *             rateIncludingTax
 *             touBucketName
 *             __typename
 *         }
 *         id
 *         __typename
 *     }
 * }
 * ```
 */
class WelvaRiaQuery(val agreementId: String) : Query<WelvaRiaQuery.WelvaRiaData> {
    override fun adapter(): Adapter<WelvaRiaData> = AgreementWrapperAdapter.obj()

    override fun id(): String = "5046eae204520fac9a2e5abb6b4c988e3b207e3a18ecf0a36174ebbce6ec42ee"

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Hands over the query itself, whose only property is agreementId, and forwards
        // withDefaultValues unchanged.
        AgreementIdVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", QuerySchema.queryType)
            .selections(AgreementRatesQuery.selections)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelvaRiaQuery) return false

        if (agreementId != other.agreementId) return false

        return true
    }

    override fun name(): String = "GetWelvaRiaForAgreement"

    override fun hashCode(): Int = agreementId.hashCode()

    /**
     * The label adds a Query suffix to the operation name, so it matches neither the class name
     * nor name().
     */
    override fun toString(): String = "GetWelvaRiaForAgreementQuery(agreementId=$agreementId)"

    data class WelvaRiaData(val agreement: Agreement?) : Query.Data {
        override fun toString(): String = "Data(agreement=$agreement)"
    }

    /**
     * rates is typed as non-null with non-null elements, unlike the nullable id, so every Rate in
     * the list is present.
     */
    data class Agreement(
        val rates: List<Rate>,
        val id: String?,
        val __typename: String,
    )

    /**
     * rateIncludingTax is a Double, so sums carry binary floating-point rounding; for example, 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    data class Rate(
        val label: String,
        val bandCategory: String,
        val rateIncludingTax: Double,
        val touBucketName: String,
        val __typename: String,
    )

    companion object {
        fun queryText(): String =
            buildString {
                append("query GetWelvaRiaForAgreement(\$agreementId: ID!) ")
                // The operation's $agreementId argument is passed as the id of agreement, and it
                // is escaped so that Kotlin leaves it as literal text.
                append("{ agreement(id: \$agreementId) ")
                append("{ rates { label bandCategory rateIncludingTax touBucketName __typename } ")
                append("id __typename } }")
            }
    }
}
