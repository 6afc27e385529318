package app.units

/**
 * Gathers the unit helpers of EnergyConverter.kt under one name, as the tariff mapper calls them
 * (EnergyConverter.parseUnit).
 */
object EnergyConverter {
    fun parseUnit(value: String): MeasureUnit2 = app.units.parseUnit(value)
}
