/*
 * Describes a GraphQL query that takes an agreementId and reads that agreement's product prices.
 * The prices hold fixed and variable terms as lists of doubles, each with a unit string, plus an
 * adjustment mechanism with an average and units. An instance holds only the variable, which
 * serializeVariables passes to the variables adapter. The companion's ADAPTER parses the response
 * into the nested chain Data, Agreement, Product, Prices. Each level below Data is nullable, so a
 * caller reaching prices has to check agreement, product and prices in turn.
 */
package energy.octopus.prirelin.graphql.generated.oees

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataType
import unnamed.GetRateStructureForProductAgreementQueryDataAdapter
import unnamed.GetRateStructureForProductAgreementQueryVariablesAdapter
import unnamed.GetRateStructureForProductAgreementSelections

data class GetWelvaRiaForBrisaTecQuery(
    val agreementId: String,
) : Query<GetWelvaRiaForBrisaTecQuery.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField() = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The variables adapter receives the whole query object and writes agreementId from it;
        // withDefaultValues passes through unchanged.
        GetRateStructureForProductAgreementQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        const val OPERATION_ID: String =
        "36caa939ee13def922dc52e0652ebaf2c6b4b496ff42db9ce8d8e0d96169c34d"

        val OPERATION_DOCUMENT: String
            get() = "query GetWelvaRiaForBrisaTec(${'$'}agreementId: ID!) { agreement(id: ${'$'}agreementId) { __typename product { __typename prices { __typename fixedTerm fixedTermUnits variableTerm variableTermUnits adjustmentMechanism { __typename average units } } } } }"

        const val OPERATION_NAME: String = "GetWelvaRiaForBrisaTec"

        /**
         * ADAPTER and ROOT_FIELD are built once, when the companion object is first initialised,
         * and are then shared by every instance of this query.
         */
        val ADAPTER: Adapter<Data> = GetRateStructureForProductAgreementQueryDataAdapter.obj()

        val ROOT_FIELD: com.apollographql.apollo.api.CompiledField = com.apollographql.apollo.api.CompiledField.Builder(
            name = "data",
            type = DataType.type()
        ).selections(
            selections = GetRateStructureForProductAgreementSelections.selections()
        ).build()
    }

    data class Data(
        val agreement: Agreement?,
    ) : Query.Data

    data class Agreement(
        val __typename: String,
        val product: Product?,
    )

    data class Product(
        val __typename: String,
        val prices: Prices?,
    )

    data class Prices(
        val __typename: String,
        val fixedTerm: List<Double>?,
        val fixedTermUnits: String?,
        val variableTerm: List<Double>?,
        val variableTermUnits: String?,
        val adjustmentMechanism: AdjustmentMechanism?,
    ) {
        fun copyFixedTerm(): List<Double>? {
            // Gives a new list with the same values, so the caller can change it without touching
            // this Prices; null stays null.
            return fixedTerm?.toList()
        }

        fun copyVariableTerm(): List<Double>? {
            // Same copying as copyFixedTerm, for the variable term list.
            return variableTerm?.toList()
        }
    }

    data class AdjustmentMechanism(
        val __typename: String,
        val average: Double?,
        val units: String?,
    )
}
