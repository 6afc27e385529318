/*
 * Pairs fixed flow settings with a save flag that defaults to false.
 */
package belmetia

import belmetia.HeatpumpBelmeTiaSettings.FixedFlowSettings

data class FixedFlowState(
    val flowSettings: FixedFlowSettings,
    val enableSave: Boolean = false,
)
