package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.AgreementType
import app.schema2.ProductType
import app.schema2.QuerySchema
import app.schema2.StringScalar

/**
 * Reads the product code of one agreement that is active at a given time.
 */
public object AgreementCodeQuery {

    private val codeSelections: List<z_2> = listOf(
        t.a_2("code", v_2.b(StringScalar.definition)).c(),
    )

    private val productSelections: List<z_2> = listOf(
        t.a_2("product", ProductType.productType).e(codeSelections).c(),
    )

    private val agreementNodeSelections: List<z_2> = listOf(
        t.a_2("node", AgreementType.definition).e(productSelections).c(),
    )

    private val agreementEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(AgreementConnectionEdge.definition))).e(agreementNodeSelections).c(),
    )

    /**
     * first is 1, so at most one agreement edge comes back. activeAt is given B_2("now") here,
     * whereas EnergyRatesQuery passes B_2("activeAt").
     */
    private val agreementsSelections: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionConnection.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.activeAtField).b(B_2("now")).a(),
                p_2.a_2(QuerySchema.agreementIdField).b(B_2("agreementId")).a(),
                p_2.a_2(QuerySchema.firstField).b(1).a(),
            ),
        ).e(agreementEdgeSelections).c(),
    )

    public val agreementCodes: List<z_2>
        get() = agreementsSelections
}
