package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema2.AccountType
import app.schema2.AgreementConnectionConnection
import app.schema2.AgreementConnectionEdge
import app.schema2.BooleanScalar
import app.schema2.DateTimeScalar
import app.schema2.IndustryConsentData
import app.schema2.QuerySchema
import app.schema2.StringScalar
import app.schema2.AgreementType

/**
 * Reads the consent flags and validTo of at most ten agreements on one account, filtered by supply
 * point.
 */
public object AccountConsentsQuery {

    /**
     * These are the same two flags that UpdateConsentMutation reads back after an update.
     */
    private val consentSelections: List<z_2> = listOf(
        t.a_2("collectDailyConsumptionData", BooleanScalar.definition).c(),
        t.a_2("collectHalfHourlyConsumptionData", BooleanScalar.definition).c(),
    )

    private val consentNodeSelections: List<z_2> = listOf(
        t.a_2("validTo", DateTimeScalar.definition).c(),
        t.a_2("consents", IndustryConsentData.definition).e(consentSelections).c(),
    )

    private val consentMeterSelections: List<z_2> = listOf(
        t.a_2("node", AgreementType.definition).e(consentNodeSelections).c(),
    )

    private val consentEdgeSelections: List<z_2> = listOf(
        t.a_2("edges", v_2.b(v_2.a(AgreementConnectionEdge.definition))).e(consentMeterSelections).c(),
    )

    /**
     * Because agreements sits under account, its arguments come from AccountType rather than
     * QuerySchema. The supply point value uses the name supplyPointKrakenId, not supplyPointId.
     */
    private val accountAgreementSelections: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionConnection.definition).b(
            listOf(
                p_2.a_2(AccountType.firstField).b(10).a(),
                p_2.a_2(AccountType.supplyPointIdField).b(B_2("supplyPointKrakenId")).a(),
            ),
        ).e(consentEdgeSelections).c(),
        t.a_2("number", StringScalar.definition).c(),
        t.a_2("__typename", v_2.b(StringScalar.definition)).c(),
    )

    private val accountSelections: List<z_2> = listOf(
        t.a_2("account", AccountType.definition).b(
            listOf(
                p_2.a_2(QuerySchema.accountNumberField6).b(B_2("accountNumber")).a(),
            ),
        ).e(accountAgreementSelections).c(),
    )

    public val accountConsents: List<z_2>
        get() = accountSelections
}
