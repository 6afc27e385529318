package graphql.selections2

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import app.schema.AdjustmentMechanismType
import app.schema.AgreementType
import app.schema.FloatScalar
import app.schema.PowerAndEnergyPricesType
import app.schema.ProductType
import app.schema.QueryType
import app.schema.StringScalar

/**
 * Selection tree for one agreement's product prices; nesting runs agreement, product, prices, then
 * adjustmentMechanism, which yields average and units.
 */
object AgreementSelections {
    /**
     * agreement takes the agreementId variable as its argument. fixedTerm and variableTerm go
     * through v_2.a, the same wrapper PropertySelections uses for the supply point collections,
     * while their units fields are plain strings. No __typename fields are requested at any level,
     * unlike the supply point selections.
     */
    private val agreementSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder("agreement", AgreementType.agreementType)
            .arguments(
                listOf(
                    CompiledArgument.Builder(QueryType.agreementIdArgument)
                        .value(CompiledVariable("agreementId"))
                        .build(),
                )
            )
            .selections(
                listOf(
                    CompiledField.Builder("product", ProductType.productType)
                        .selections(
                            listOf(
                                CompiledField.Builder(
                                    "prices",
                                    PowerAndEnergyPricesType.powerAndEnergyPricesType,
                                )
                                    .selections(
                                        listOf(
                                            CompiledField.Builder(
                                                "fixedTerm",
                                                FloatScalar.floatScalarType.list(),
                                            ).build(),
                                            CompiledField.Builder(
                                                "fixedTermUnits",
                                                StringScalar.stringScalarType,
                                            ).build(),
                                            CompiledField.Builder(
                                                "variableTerm",
                                                FloatScalar.floatScalarType.list(),
                                            ).build(),
                                            CompiledField.Builder(
                                                "variableTermUnits",
                                                StringScalar.stringScalarType,
                                            ).build(),
                                            CompiledField.Builder(
                                                "adjustmentMechanism",
                                                AdjustmentMechanismType.adjustmentMechanismType,
                                            ).selections(
                                                listOf(
                                                    CompiledField.Builder(
                                                        "average",
                                                        FloatScalar.floatScalarType,
                                                    ).build(),
                                                    CompiledField.Builder(
                                                        "units",
                                                        StringScalar.stringScalarType,
                                                    ).build(),
                                                ),
                                            ).c(),
                                        ),
                                    ).c(),
                            ),
                        )
                        .c(),
                ),
            )
            .build(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<CompiledSelection> = agreementSelection
}
