/*
 * Builds the compiled selection tree for smartMeterDataPreferences, looked up by the accountNumber
 * variable and reduced to a single readingFrequency field.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import app.energy.control.QueryFields
import app.energy.control.SmartMeterDataPreferencesType
import app.energy.control.SmartMeterReadingFrequency

object SmartMeterPreferencesQuery {

    /**
     * readingFrequency is nullable, so a missing preference is read as null.
     */
    private val smartMeterDataPreferencesType: List<CompiledSelection> =
        listOf(CompiledField.Builder("readingFrequency", SmartMeterReadingFrequency.type).build())

    // Root selections of smartMeterDataPreferences, bound to the accountNumber variable
    val smartMeterPreferences: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("smartMeterDataPreferences", SmartMeterDataPreferencesType.type)
                .arguments(listOf(CompiledArgument.Builder(QueryFields.smartMeterDataPreferencesAccountNumber).value(CompiledVariable("accountNumber")).build()))
                .selections(smartMeterDataPreferencesType)
                .build()
        )

    /**
     * Returns the same list as smartMeterPreferences each time.
     */
    val dalreVioSelections: List<CompiledSelection> get() = smartMeterPreferences
}
