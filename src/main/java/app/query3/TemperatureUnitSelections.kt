/*
 * Requests a temperature reading as a nullable decimal value plus a required unit, which is used
 * inside the Temperature fragments of TemperatureRangeSelections.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.DecimalScalar
import app.energy.control.TemperatureUnit

object TemperatureUnitSelections {
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", DecimalScalar.type).build(),
        CompiledField.Builder("unit", TemperatureUnit.descriptor.notNull()).build()
    )
}
