/*
 * Immutable snapshot of write progress: how far along, out of what total, and the step size, plus
 * the derived whole percentage.
 */
package app.ble

import kotlin.math.floor

data class WriteProgressState(
    val currentValue: Float,
    val maxValue: Float,
    val increments: Float
) {

    /**
     * Rounded down and capped at 100: a currentValue of 2 with a maxValue of 3 gives 66, and 4 out
     * of 3 gives 100.
     */
    val percentage
        get() = floor((currentValue / maxValue) * 100).coerceAtMost(100f).toInt()

    override fun toString(): String {
        return "SmartHomeDeviceWriteProgressState(currentValue=$currentValue, maxValue=$maxValue, increments=$increments)"
    }

    companion object {
        fun initialState() = WriteProgressState(
            currentValue = 0f,
            maxValue = 1f,
            increments = 1f
        )
    }
}
