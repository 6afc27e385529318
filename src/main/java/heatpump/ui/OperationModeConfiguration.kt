/*
 * Pairs offered operation mode toggles with the selected one, private to this file.
 */
package heatpump.ui

import heatpump.domain.ModeSelection

private data class OperationModeConfiguration(
    val availableModes: List<ModeSelection.OperationModeToggle>,
    val selectedMode: ModeSelection.OperationModeToggle
)
