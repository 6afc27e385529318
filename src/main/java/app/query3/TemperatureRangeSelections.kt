package app.query3

import M4.t
import M4.u_2
import M4.v_2
import M4.z_2
import app.energy.control.StringType
import app.energy.control.TemperatureSchema

/**
 * minimum and maximum each take the Temperature value and unit from TemperatureUnitSelections.
 */
object TemperatureRangeSelections {
    /**
     * Identical to maximumSelections, but kept as a separate list.
     */
    private val minimumSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "Temperature",
            listOf("Temperature")
        ).b(TemperatureUnitSelections.selections).a()
    )
    
    private val maximumSelections: List<z_2> = listOf(
        t.a_2("__typename", v_2.b(StringType.stringType)).c(),
        u_2.a_2(
            "Temperature",
            listOf("Temperature")
        ).b(TemperatureUnitSelections.selections).a()
    )
    
    val selections: List<z_2> = listOf(
        t.a_2("minimum", TemperatureSchema.schema).e(minimumSelections).c(),
        t.a_2("maximum", TemperatureSchema.schema).e(maximumSelections).c()
    )
}
