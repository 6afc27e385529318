package app.query3

import M4.t
import M4.v_2
import M4.z_2
import app.energy.control.DecimalScalar
import app.energy.control.TemperatureUnit

/**
 * Same fields and types as TemperatureUnitSelections.
 */
object UnitValueSelections {
    val selections: List<z_2> = listOf(
        t.a_2("value", DecimalScalar.type).c(),
        t.a_2("unit", v_2.b(TemperatureUnit.descriptor)).c()
    )
}
