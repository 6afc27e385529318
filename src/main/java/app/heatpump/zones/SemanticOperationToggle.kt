/*
 * Pairs a mode's position and title with its accessibility action.
 */
package app.heatpump.zones

data class SemanticOperationToggle(
    val index: Int,
    val label: String,
    val action: () -> Boolean,
)
