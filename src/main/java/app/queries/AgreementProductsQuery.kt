/*
 * Builds the compiled selection tree for reading an agreement's product, whose concrete type is
 * told apart at runtime by __typename and type-conditioned fragments. Single-step and stepped
 * products share the standing charge fields through a ProductInterface fragment. They select
 * consumptionCharges with different element types and subfields. The lists are declared leaf-first
 * because the object initializes them top to bottom.
 */
package app.queries

import app.graphql.schema.AgreementType
import app.graphql.schema.ConsumptionRateType
import app.graphql.schema.DecimalScalar
import app.graphql.schema.IntScalar
import app.graphql.schema.ProductUnion
import app.graphql.schema.QueryType
import app.graphql.schema.StringScalar
import app.graphql.schema.SteppedConsumptionRateType
import app.graphql.schema.UnitType
import tariff.schema.StandingChargeSchema
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

object AgreementProductsQuery {
    /**
     * This is a getter rather than an initializer because agreementSelections is declared further
     * down. A value stored here during initialization would still be null, while the getter reads
     * it on each access.
     */
    val root: List<CompiledSelection> get() = agreementSelections
    private val priceFields = listOf(
        CompiledField.Builder("pricePerUnitIncTax", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("unitType", UnitType.unitType).build()
    )

    /**
     * These fields are used when the product matches the ElectricitySingleStepProduct fragment.
     * The inner ProductInterface fragment lists both product types, so the standing charge fields
     * apply in either branch.
     */
    private val singleStepProductFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),

        CompiledFragment.Builder(
            "ProductInterface",
            listOf(
                "ElectricitySingleStepProduct",
                "ElectricitySteppedProduct"
            )
        ).selections(StandingChargeSchema.standingChargeFields).build(),

        CompiledField.Builder("consumptionCharges", ConsumptionRateType.type.list().notNull())
            .selections(priceFields)
            .build()
    )

    /**
     * Band entries repeat the price and unit fields of priceFields and add stepStart, stepEnd and
     * band, all nullable except the price.
     */
    private val steppedBandFields = listOf(
        CompiledField.Builder("pricePerUnitIncTax", DecimalScalar.type.notNull()).build(),
        CompiledField.Builder("unitType", UnitType.unitType).build(),
        CompiledField.Builder("stepStart", IntScalar.type).build(),
        CompiledField.Builder("stepEnd", IntScalar.type).build(),
        CompiledField.Builder("band", StringScalar.type).build()
    )

    private val steppedProductFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),

        CompiledFragment.Builder(
            "ProductInterface",
            listOf(
                "ElectricitySingleStepProduct",
                "ElectricitySteppedProduct"
            )
        ).selections(StandingChargeSchema.standingChargeFields).build(),

        CompiledField.Builder("consumptionCharges", SteppedConsumptionRateType.type.list().notNull())
            .selections(steppedBandFields)
            .build()
    )

    /**
     * The fragment is chosen by __typename. A value of ElectricitySteppedProduct matches only the
     * second fragment, giving standing charges plus consumptionCharges with stepStart, stepEnd and
     * band. Any other typename leaves only __typename selected.
     */
    private val productFields = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),

        CompiledFragment.Builder(
            "ElectricitySingleStepProduct",
            listOf(
                "ElectricitySingleStepProduct"
            )
        ).selections(singleStepProductFields).build(),

        CompiledFragment.Builder(
            "ElectricitySteppedProduct",
            listOf(
                "ElectricitySteppedProduct"
            )
        ).selections(steppedProductFields).build()
    )

    private val agreementProductSelections = listOf(
        CompiledField.Builder("id", IntScalar.type).build(),
        CompiledField.Builder("product", ProductUnion.type)
            .selections(productFields)
            .build()
    )

    /**
     * This is the root agreement field, and its argument value comes from the agreementId
     * operation variable.
     */
    val agreementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreement", AgreementType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.accountIdArgument)
                        .value(CompiledVariable("agreementId"))
                        .build()
                )
            )
            .selections(agreementProductSelections)
            .build()
    )
}
