/*
 * Builds one GraphQL query, run through the Apollo runtime, that fetches the product code of an
 * agreement on an account at a given time. The query object holds the three variables, and
 * serializeVariables hands them to a separate serializer together with this instance. The
 * companion's ADAPTER parses the response into the nested Data, Agreements, AgreementEdge,
 * AgreementNode and Product classes, and document() supplies the query text. The text asks for
 * first: 1, so edges is expected to hold at most one agreement, while agreements, node and product
 * can each come back null.
 */
package energy.octopus.prirelin.graphql.generated.oefr

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.DateTimeAdapter
import unnamed.ProductCodeAgreementsField
import unnamed.ProductCodeDataAdapter
import unnamed.ProductCodeVariablesSerializer

data class GetProductCodeForAgreementQuery(
    val accountNumber: String,
    val agreementId: String,
    val now: DateTimeAdapter,
) : Query<GetProductCodeForAgreementQuery.Data> {
    /**
     * Fixed operation id that Apollo uses to identify this query, for example with persisted
     * queries; it is kept as a literal and is not computed here from the document text.
     */
    override fun id(): String = "bc421ae5575108dae73e9bb1a1c5a5910c936b94b8c5249aaa11cb761686cd73"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ProductCodeVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = getDocument()

    override fun name(): String = "GetProductCodeForAgreement"

    override fun toString(): String = "GetProductCodeForAgreementQuery(accountNumber=$accountNumber, agreementId=$agreementId, now=$now)"

    data class Data(
        val agreements: Agreements?,
    ) : Query.Data

    data class Agreements(
        val __typename: String,
        val edges: List<AgreementEdge>,
    )

    data class AgreementEdge(
        val __typename: String,
        val node: AgreementNode?,
    ) {
        /**
         * Prints the short name Edge rather than the class name; equals and hashCode from the data
         * class are unaffected.
         */
        override fun toString(): String = "Edge(__typename=$__typename, node=$node)"
    }

    data class AgreementNode(
        val __typename: String,
        val product: Product?,
    ) {
        override fun toString(): String = "Node(__typename=$__typename, product=$product)"
    }

    data class Product(
        val __typename: String,
        val code: String,
    )

    companion object {
        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", CompiledTypes.nonNullString())
            .selections(ProductCodeAgreementsField.nonNull())
            .build()
        val ADAPTER: Adapter<Data> = ProductCodeDataAdapter.obj()

        /**
         * The variable $now is passed as activeAt, so the agreement returned is the one active at
         * that moment; the backslashes stop Kotlin from reading each $ as a string template.
         */
        fun getDocument(): String = "query GetProductCodeForAgreement(\$accountNumber: String!, \$agreementId: ID!, \$now: DateTime!) { agreements(accountNumber: \$accountNumber, agreementId: \$agreementId, activeAt: \$now, first: 1) { __typename edges { __typename node { __typename product { __typename code } } } } }"
    }
}
