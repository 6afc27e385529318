package welbenia

import kotlin.math.abs

sealed interface PowerType {
    /**
     * Converts the raw measured power to the magnitude counted for this power type.
     *
     * @param power Raw measured power.
     * @return Absolute power, or 0.0 for grid import/export when the sign points the other way.
     */
    fun directedPower(power: Double): Double {
        return when (this) {
            SolarGenerating -> abs(power)
            // Import counts negative readings and export counts positive ones. Example: -3.0 gives
            // GridImport 3.0 and GridExport 0.0.
            GridImport -> if (power < 0) abs(power) else 0.0
            GridExport -> if (power > 0) abs(power) else 0.0
            Consuming -> abs(power)
        }
    }

    data object Consuming : PowerType

    data object GridImport : PowerType

    data object GridExport : PowerType

    data object SolarGenerating : PowerType
}
