package graphql.selections2

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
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
    private val agreementSelection: List<z_2> = listOf(
        t.a_2("agreement", AgreementType.agreementType)
            .b(
                listOf(
                    p_2.a_2(QueryType.agreementIdArgument)
                        .b(B_2("agreementId"))
                        .a(),
                )
            )
            .e(
                listOf(
                    t.a_2("product", ProductType.productType)
                        .e(
                            listOf(
                                t.a_2(
                                    "prices",
                                    PowerAndEnergyPricesType.powerAndEnergyPricesType,
                                )
                                    .e(
                                        listOf(
                                            t.a_2(
                                                "fixedTerm",
                                                v_2.a(FloatScalar.floatScalarType),
                                            ).c(),
                                            t.a_2(
                                                "fixedTermUnits",
                                                StringScalar.stringScalarType,
                                            ).c(),
                                            t.a_2(
                                                "variableTerm",
                                                v_2.a(FloatScalar.floatScalarType),
                                            ).c(),
                                            t.a_2(
                                                "variableTermUnits",
                                                StringScalar.stringScalarType,
                                            ).c(),
                                            t.a_2(
                                                "adjustmentMechanism",
                                                AdjustmentMechanismType.adjustmentMechanismType,
                                            ).e(
                                                listOf(
                                                    t.a_2(
                                                        "average",
                                                        FloatScalar.floatScalarType,
                                                    ).c(),
                                                    t.a_2(
                                                        "units",
                                                        StringScalar.stringScalarType,
                                                    ).c(),
                                                ),
                                            ).c(),
                                        ),
                                    ).c(),
                            ),
                        )
                        .c(),
                ),
            )
            .c(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<z_2> = agreementSelection
}
