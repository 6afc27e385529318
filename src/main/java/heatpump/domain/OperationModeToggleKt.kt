/*
 * Maps each mode-selection toggle to a device operation mode: SCHEDULED becomes AUTO, while OFF
 * and ON keep their names.
 */
package heatpump.domain

import app.device.settings.OperationMode
import heatpump.domain.ModeSelection.OperationModeToggle

internal fun OperationModeToggle.toOperationMode(): OperationMode = when (this) {
    OperationModeToggle.SCHEDULED -> OperationMode.AUTO
    OperationModeToggle.OFF -> OperationMode.OFF
    OperationModeToggle.ON -> OperationMode.ON
}
