/*
 * Selected wraps a chosen ConsumptionInterval as a PreferenceSelection value.
 */
package app.consumption.preference

sealed interface PreferenceSelection {
    class Selected(val preference: ConsumptionInterval) : PreferenceSelection
}
