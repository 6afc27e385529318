package talberex

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema2.BooleanScalar
import app.schema2.IndustryConsentData
import app.schema2.MutationTypes
import app.schema2.UpdateIndustryConsentData

/**
 * Runs updateIndustryConsentData with a single input argument and reads back both consent flags.
 */
public object UpdateConsentMutation {

    /**
     * These match the flags AccountConsentsQuery reads, so updated values can be compared directly
     * with queried ones.
     */
    private val consentSelections: List<z_2> = listOf(
        t.a_2("collectDailyConsumptionData", BooleanScalar.definition).c(),
        t.a_2("collectHalfHourlyConsumptionData", BooleanScalar.definition).c(),
    )

    private val consentDataSelections: List<z_2> = listOf(
        t.a_2("consentData", v_2.b(IndustryConsentData.definition)).e(consentSelections).c(),
    )

    private val updateConsentSelections: List<z_2> = listOf(
        t.a_2("updateIndustryConsentData", UpdateIndustryConsentData.definition).b(
            listOf(
                p_2.a_2(MutationTypes.inputType).b(B_2("input")).a(),
            ),
        ).e(consentDataSelections).c(),
    )

    public val updateConsent: List<z_2>
        get() = updateConsentSelections
}
