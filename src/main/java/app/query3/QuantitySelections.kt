/*
 * Requests a decimal value and its energy unit. The value may be null, but the unit is required,
 * so a quantity without a unit fails to parse.
 */
package app.query3

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.energy.control.DecimalScalar
import app.energy.control.EnergyUnit

object QuantitySelections {
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("value", DecimalScalar.type).build(),
        CompiledField.Builder("unit", EnergyUnit.enumType.notNull()).build()
    )
}
