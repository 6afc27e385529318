/*
 * Defines a GraphQL query that fetches a property's gas malos with their malo numbers and
 * agreements: each agreement's id, active flag, validity window and product code and name. Apollo
 * writes propertyId through serializeVariables, sends the document, and decodes the reply through
 * the companion's ADAPTER into the nested classes. The file-wide opt-in is needed because
 * validFrom and validTo use the experimental kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateTimeAdapter
import unnamed.GasAgreementsDataAdapter
import unnamed.GasAgreementsSelections
import unnamed.GasAgreementsVariablesAdapter

data class GetGasAgreementsForPropertyQuery(
    val propertyId: String,
) : Query<GetGasAgreementsForPropertyQuery.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun id(): String = "b3ad2534ea8b48afa9ea9be0793aff5d8e7a0bc01bf1b32567cb7d0fd2130d61"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetGasAgreementsForProperty"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        GasAgreementsVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val property: Property?,
    ) : Query.Data

    data class Property(
        val __typename: String,
        val gasMalos: List<GasMalo>?,
        val id: String?,
    ) {
        /**
         * Returns a list separate from the stored one that holds the same GasMalo instances, or
         * null when gasMalos is null, so later changes to the returned list cannot reach this
         * property.
         */
        fun getGasMalosCopy(): List<GasMalo>? = gasMalos?.toList()
    }

    data class GasMalo(
        val __typename: String,
        val maloNumber: String?,
        val agreements: List<Agreement>?,
    ) {
        /**
         * Follows the same rule as getGasMalosCopy: a separate list of the same Agreement
         * instances, with null passed through.
         */
        fun getAgreementsCopy(): List<Agreement>? = agreements?.toList()
    }

    data class Agreement(
        val __typename: String,
        val id: Int?,
        val isActive: Boolean?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val product: Product?,
    )

    /**
     * code and displayName are non-null, so any decoded Product carries both strings; only the
     * product reference on an Agreement may be null.
     */
    data class Product(
        val __typename: String,
        val code: String,
        val displayName: String,
    )

    companion object {
        private val ADAPTER: Adapter<Data> =
            GasAgreementsDataAdapter.INSTANCE.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder(
            name = "data",
            type = StringAdapter.Companion.getType(),
        ).selections(GasAgreementsSelections.INSTANCE.getRoot())
            .build()

        /**
         * The dollar signs are escaped so Kotlin does not treat $propertyId as a string template,
         * and the text sent is the plain GraphQL variable reference.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetGasAgreementsForProperty(\$propertyId: ID!) { property(id: \$propertyId) { __typename gasMalos { __typename maloNumber agreements { __typename id isActive validFrom validTo product { __typename code displayName } } } id } }"
    }
}
