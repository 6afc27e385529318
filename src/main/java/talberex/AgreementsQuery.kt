package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.AgreementType
import app.schema2.DateTimeScalar
import app.schema2.IntScalar
import app.schema2.ProductType
import app.schema2.QuerySchema
import app.schema2.StringScalar

/**
 * Requests at most ten agreements for one account and supply point, with their validity window and
 * product display name.
 */
public object AgreementsQuery {

    private val displayNameSelections: List<z_2> = listOf(
        t.a_2("displayName", v_2.b(StringScalar.definition)).c(),
    )

    private val typenameSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
    )

    /**
     * Its content matches typenameSelections. Only the GasSpecificAgreementType entry uses it.
     */
    private val typenameOnlySelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
    )

    /**
     * __typename is requested here as well as in both specific-type entries. Each of those entries
     * adds only __typename, so only the shared fields carry data.
     */
    private val agreementNodeSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
        t.a_2("id", IntScalar.definition).c(),
        t.a_2("validFrom", DateTimeScalar.definition).c(),
        t.a_2("validTo", DateTimeScalar.definition).c(),
        t.a_2("product", ProductType.productType).e(displayNameSelections).c(),
        u_2.a_2("ElectricitySpecificAgreementType", listOf("ElectricitySpecificAgreementType")).b(
            typenameSelections,
        ).a(),
        u_2.a_2("GasSpecificAgreementType", listOf("GasSpecificAgreementType")).b(typenameOnlySelections).a(),
    )

    private val agreementEdgeSelections: List<z_2> = listOf(
        t.a_2("node", AgreementType.definition).e(agreementNodeSelections).c(),
    )

    private val agreementsEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(AgreementConnectionEdge.definition))).e(agreementEdgeSelections).c(),
    )

    /**
     * first is fixed at 10 and no cursor is selected, so agreements beyond the tenth cannot be
     * requested.
     */
    private val agreementsSelections: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionConnection.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField).b(B_2("accountNumber")).a(),
                p_2.a_2(QuerySchema.firstField).b(10).a(),
                p_2.a_2(QuerySchema.supplyPointIdField).b(B_2("supplyPointId")).a(),
            ),
        ).e(agreementsEdgeSelections).c(),
    )

    /**
     * Every read returns the same list instance.
     */
    public val agreements: List<z_2>
        get() = agreementsSelections
}
