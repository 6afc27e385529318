/*
 * Lists five heat pump activity states: pre-heating, pre-cooling, pending, and scheduled heating
 * or cooling.
 */
package lorrivik

enum class FentaNiaHeatPumpState {
    PRE_HEATING,
    PRE_COOLING,
    PENDING,
    SCHEDULED_HEATING,
    SCHEDULED_COOLING,
}
