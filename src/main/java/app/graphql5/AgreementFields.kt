/*
 * Builds, once, a fixed tree of Apollo compiled selections for an agreement query. The agreement
 * is looked up by the agreementId variable, then its supply point, then electricity or gas product
 * data depending on the supply point's concrete type. Each private list is the child selection set
 * of a field in a list declared after it, so the tree is built bottom-up and only the public
 * selections list is the root. The __typename field sits beside two type-conditioned fragments so
 * a response can be matched to the electricity or the gas branch. Nothing here sends a request;
 * the lists only describe the shape of one.
 */
package app.graphql5

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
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

object AgreementFields {

    private val productTypeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("productType", StringSchema.type).build(),
    )

    /**
     * Every electricity charge is nullable and paired with a units string. Compare gasPriceFields,
     * whose charges are non-null and have no units.
     */
    private val electricityPriceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("annualStandingCharge", DecimalSchema.type).build(),
        CompiledField.Builder("annualStandingChargeUnits", StringSchema.type).build(),
        CompiledField.Builder("consumptionCharge", DecimalSchema.type).build(),
        CompiledField.Builder("consumptionChargeUnits", StringSchema.type).build(),
    )

    /**
     * prices is aliased to electricityPrices, so this object appears under that key in the
     * response, not under prices. The gas branch uses gasPrices, which keeps the two differently
     * typed prices fields apart when both fragments share one selection set.
     */
    private val electricityProductFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("params", ProductParamsSchema.type).selections(productTypeFields).build(),
        CompiledField.Builder("prices", ElectricityProductPricesTypeSchema.type).alias("electricityPrices").selections(electricityPriceFields).build(),
    )

    private val electricitySupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("product", ElectricityProductSchema.type).selections(electricityProductFields).build(),
    )

    private val gasProductTypeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("productType", StringSchema.type).build(),
    )

    /**
     * Both gas charges are declared non-null, so a gas price object is expected always to carry
     * them.
     */
    private val gasPriceFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("annualStandingCharge", DecimalSchema.type.notNull()).build(),
        CompiledField.Builder("consumptionCharge", DecimalSchema.type.notNull()).build(),
    )

    private val gasProductFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("params", ProductParamsSchema.type).selections(gasProductTypeFields).build(),
        CompiledField.Builder("prices", GasProductPricesTypeSchema.type.notNull()).alias("gasPrices").selections(gasPriceFields).build(),
    )

    private val gasSupplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("product", GasProductSchema.type).selections(gasProductFields).build(),
    )

    /**
     * Object property initializers run in declaration order, so every list referenced here must be
     * declared above. Moving one below would leave it null while this list is built.
     */
    private val supplyPointTypeFields: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringSchema.type.notNull()).build(),
        CompiledFragment.Builder("ElectricitySupplyPointType", listOf("ElectricitySupplyPointType")).selections(electricitySupplyPointFields).build(),
        CompiledFragment.Builder("GasSupplyPointType", listOf("GasSupplyPointType")).selections(gasSupplyPointFields).build(),
    )

    private val supplyPointFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("supplyPoint", MarketSupplyPointSchema.type).selections(supplyPointTypeFields).build(),
    )

    /**
     * Root selection. The agreementId variable is bound to the agreement field's argument, so any
     * operation built on these selections must define that variable.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreement", AgreementSchema.type)
            .arguments(listOf(CompiledArgument.Builder(QueryFields.agreementAgreementId).value(CompiledVariable("agreementId")).build()))
            .selections(supplyPointFields)
            .build(),
    )
}
