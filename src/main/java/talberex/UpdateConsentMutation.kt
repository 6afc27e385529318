/*
 * Builds the compiled selection for the updateIndustryConsentData mutation. The whole input object
 * is passed as the single variable input. The same two nullable consent flags that
 * AccountConsentsQuery reads are read back from the non-null consentData.
 */
package talberex

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.schema2.BooleanScalar
import app.schema2.IndustryConsentData
import app.schema2.MutationTypes
import app.schema2.UpdateIndustryConsentData

public object UpdateConsentMutation {

    private val consentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("collectDailyConsumptionData", BooleanScalar.definition).build(),
        CompiledField.Builder("collectHalfHourlyConsumptionData", BooleanScalar.definition).build(),
    )

    private val consentDataSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("consentData", IndustryConsentData.definition.notNull()).selections(consentSelections).build(),
    )

    /**
     * The mutation field itself is nullable, while consentData under it is non-null when present.
     * MutationTypes.inputType is the argument definition that carries the input variable.
     */
    private val updateConsentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateIndustryConsentData", UpdateIndustryConsentData.definition).arguments(
            listOf(
                CompiledArgument.Builder(MutationTypes.inputType).value(CompiledVariable("input")).build(),
            ),
        ).selections(consentDataSelections).build(),
    )

    public val updateConsent: List<CompiledSelection>
        get() = updateConsentSelections
}
