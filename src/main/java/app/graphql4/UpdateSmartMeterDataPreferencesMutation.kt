package app.graphql4

import app.energy.control.BooleanType
import app.energy.control.OperationInputs
import app.energy.control.SmartMeterDataPreferencesType
import app.energy.control.SmartMeterReadingFrequency
import app.energy.control.UpdateSmartMeterDataPreferencesDefinition

/**
 * Preferences go in through the name "input". preferencesUpdated and readingFrequency are read
 * back in the same response, so no second query is needed to see the new frequency.
 */
object UpdateSmartMeterDataPreferencesMutation {
    val selections: List<M4.z_2>
        get() = moduleList

    private val moduleList: List<M4.z_2> = listOf(
        M4.t.a_2("updateSmartMeterDataPreferences", UpdateSmartMeterDataPreferencesDefinition.definition)
            .b(listOf(M4.p_2.a_2(OperationInputs.inputVariable).b(M4.B_2("input")).a()))
            .e(listOf(
                M4.t.a_2("preferencesUpdated", BooleanType.type).c(),
                M4.t.a_2("smartMeterDataPreferences", SmartMeterDataPreferencesType.definition)
                    .e(listOf(
                        M4.t.a_2("readingFrequency", SmartMeterReadingFrequency.type).c()
                    ))
                    .c()
            ))
            .c()
    )
}
