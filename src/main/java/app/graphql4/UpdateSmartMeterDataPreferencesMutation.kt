package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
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
    val selections: List<CompiledSelection>
        get() = moduleList

    private val moduleList: List<CompiledSelection> = listOf(
        CompiledField.Builder("updateSmartMeterDataPreferences", UpdateSmartMeterDataPreferencesDefinition.definition)
            .arguments(listOf(CompiledArgument.Builder(OperationInputs.inputVariable).value(CompiledVariable("input")).build()))
            .selections(listOf(
                CompiledField.Builder("preferencesUpdated", BooleanType.type).build(),
                CompiledField.Builder("smartMeterDataPreferences", SmartMeterDataPreferencesType.definition)
                    .selections(listOf(
                        CompiledField.Builder("readingFrequency", SmartMeterReadingFrequency.type).build()
                    ))
                    .c()
            ))
            .build()
    )
}
