/*
 * Defines a GraphQL query that fetches one agreement's supply point by ID and models the reply as
 * nested nullable data classes, with separate branches for electricity and gas. Apollo gets the
 * request text from document(), writes agreementId through serializeVariables, parses the JSON
 * into Data with adapter(), and reads the selection tree from rootField().
 */
package app.meterreadings

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy4.AgreementHolderAdapter
import app.energy4.AgreementIdVariablesAdapter
import app.graphql.types.QueryFields
import app.graphql5.AgreementFields

data class GetWelvaRiaForAgreementQuery(val agreementId: String) :
    Query<GetWelvaRiaForAgreementQuery.Data> {
    /**
     * Returns a fixed identifier for this operation, kept separate from the query text that
     * document() returns.
     */
    override fun id(): String {
        return "1809be9e2709541d6ee536a4215a7ff7234aaee177ebea689ea97f1e561262a3"
    }

    override fun document(): String {
        return getDocument()
    }

    override fun name(): String {
        return "GetWelvaRiaForAgreement"
    }

    data class Params(val productType: String?)
    data class ElectricityPrices(
        val annualStandingCharge: Double?,
        val annualStandingChargeUnits: String?,
        val consumptionCharge: Double?,
        val consumptionChargeUnits: String?
    )

    data class ElectricityProduct(
        val params: Params?,
        val electricityPrices: ElectricityPrices?,
    )

    data class OnElectricitySupplyPointType(
        val product: ElectricityProduct?
    )


    data class GasParams(val productType: String?)
    /**
     * Unlike ElectricityPrices, both gas charges are non-null, so a built GasPrices always carries
     * two numbers.
     */
    data class GasPrices(
        val annualStandingCharge: Double,
        val consumptionCharge: Double
    )

    data class GasProduct(
        val params: GasParams?,
        val gasPrices: GasPrices,
    )

    data class OnGasSupplyPointType(
        val product: GasProduct?
    )

    /**
     * __typename is selected in the document so the concrete supply point type can be told apart.
     * The two on… fields mirror the document's inline fragments.
     */
    data class SupplyPoint(
        val __typename: String,
        val onElectricitySupplyPointType: OnElectricitySupplyPointType?,
        val onGasSupplyPointType: OnGasSupplyPointType?,
    )

    data class Agreement(
        val supplyPoint: SupplyPoint?,
    )


    data class Data(val agreement: Agreement?) : Query.Data

    companion object {
        fun getDocument(): String {
            // ${"$"} yields a literal dollar sign, so Kotlin does not treat $agreementId as a
            // string template. The aliases electricityPrices and gasPrices give each fragment's
            // prices field its own name, since each selects different subfields.
            return "query GetWelvaRiaForAgreement(${"$"}agreementId: ID!) { agreement(id: ${"$"}agreementId) { supplyPoint { __typename ... on ElectricitySupplyPointType { product { params { productType } electricityPrices: prices { annualStandingCharge annualStandingChargeUnits consumptionCharge consumptionChargeUnits } } } ... on GasSupplyPointType { product { params { productType } gasPrices: prices { annualStandingCharge consumptionCharge } } } } } }"
        }
    }

    override fun adapter(): Adapter<Data> {
        return AgreementHolderAdapter.obj()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writes the query's variables, which here is only agreementId, by passing this query
        // object to the shared adapter.
        AgreementIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = QueryFields.querySchema).selections(
            AgreementFields.selections
        ).build()
    }


}
