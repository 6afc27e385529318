package app.graphql5

import app.graphql.types.AgreementSchema
import app.graphql.types.DecimalSchema
import app.graphql.types.ElectricityProductPricesTypeSchema
import app.graphql.types.ElectricityProductSchema
import app.graphql.types.GasProductPricesTypeSchema
import app.graphql.types.GasProductSchema
import app.graphql.types.MarketSupplyPointSchema
import app.graphql.types.ProductParamsSchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema
import M4.B_2
import M4.p_2
import M4.t
import M4.u_2
import M4.v_2
import M4.z_2

/**
 * The supply point can be of either type. Each type named below brings its own product and price
 * fields.
 */
object AgreementFields {

    private val productTypeFields: List<z_2> = listOf(
        t.a_2("productType", StringSchema.type).c(),
    )

    /**
     * Electricity prices include unit fields. The gas price fields below have none.
     */
    private val electricityPriceFields: List<z_2> = listOf(
        t.a_2("annualStandingCharge", DecimalSchema.type).c(),
        t.a_2("annualStandingChargeUnits", StringSchema.type).c(),
        t.a_2("consumptionCharge", DecimalSchema.type).c(),
        t.a_2("consumptionChargeUnits", StringSchema.type).c(),
    )

    /**
     * The two prices selections carry different strings, "electricityPrices" and "gasPrices". Keep
     * them different, because both sit under the same supplyPoint field.
     */
    private val electricityProductFields: List<z_2> = listOf(
        t.a_2("params", ProductParamsSchema.type).e(productTypeFields).c(),
        t.a_2("prices", ElectricityProductPricesTypeSchema.type).a("electricityPrices").e(electricityPriceFields).c(),
    )

    private val electricitySupplyPointFields: List<z_2> = listOf(
        t.a_2("product", ElectricityProductSchema.type).e(electricityProductFields).c(),
    )

    private val gasProductTypeFields: List<z_2> = listOf(
        t.a_2("productType", StringSchema.type).c(),
    )

    private val gasPriceFields: List<z_2> = listOf(
        t.a_2("annualStandingCharge", v_2.b(DecimalSchema.type)).c(),
        t.a_2("consumptionCharge", v_2.b(DecimalSchema.type)).c(),
    )

    private val gasProductFields: List<z_2> = listOf(
        t.a_2("params", ProductParamsSchema.type).e(gasProductTypeFields).c(),
        t.a_2("prices", v_2.b(GasProductPricesTypeSchema.type)).a("gasPrices").e(gasPriceFields).c(),
    )

    private val gasSupplyPointFields: List<z_2> = listOf(
        t.a_2("product", GasProductSchema.type).e(gasProductFields).c(),
    )

    /**
     * __typename is requested with the two type-specific selections, so the result shows which
     * supply point type came back.
     */
    private val supplyPointTypeFields: List<z_2> = listOf<z_2>(
        t.a_2("__typename", v_2.b(StringSchema.type)).c(),
        u_2.a_2("ElectricitySupplyPointType", listOf("ElectricitySupplyPointType")).b(electricitySupplyPointFields).a(),
        u_2.a_2("GasSupplyPointType", listOf("GasSupplyPointType")).b(gasSupplyPointFields).a(),
    )

    private val supplyPointFields: List<z_2> = listOf(
        t.a_2("supplyPoint", MarketSupplyPointSchema.type).e(supplyPointTypeFields).c(),
    )

    val selections: List<z_2> = listOf(
        t.a_2("agreement", AgreementSchema.type)
            .b(listOf(p_2.a_2(QueryFields.agreementAgreementId).b(B_2("agreementId")).a()))
            .e(supplyPointFields)
            .c(),
    )
}
