/*
 * Builds the selection set for a temperature range with minimum and maximum bounds. Each bound is
 * a nullable Temperature, and its value and unit come from TemperatureUnitSelections through a
 * fragment matched on the __typename requested beside it.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.StringType
import app.energy.control.TemperatureSchema

object TemperatureRangeSelections {
    /**
     * The fragment applies only when __typename is Temperature. An object of another type would
     * carry only its __typename.
     */
    private val minimumSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "Temperature",
            listOf("Temperature")
        ).selections(TemperatureUnitSelections.selections).build()
    )
    
    /**
     * This list has the same content as minimumSelections but is kept separate, so changing one
     * bound's fields leaves the other unchanged.
     */
    private val maximumSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringType.stringType.notNull()).build(),
        CompiledFragment.Builder(
            "Temperature",
            listOf("Temperature")
        ).selections(TemperatureUnitSelections.selections).build()
    )
    
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("minimum", TemperatureSchema.schema).selections(minimumSelections).build(),
        CompiledField.Builder("maximum", TemperatureSchema.schema).selections(maximumSelections).build()
    )
}
