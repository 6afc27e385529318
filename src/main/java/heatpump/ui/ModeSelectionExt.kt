/*
 * Maps each operation mode toggle to its localized title. The when has no else, so it must cover
 * every value and a new toggle value needs a branch here; being composable, it can only run inside
 * composition.
 */
package heatpump.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import heatpump.domain.ModeSelection

@Composable
fun ModeSelection.OperationModeToggle.title(): String = when (this) {
    ModeSelection.OperationModeToggle.SCHEDULED -> stringResource(R.string.operation_mode_scheduled)
    ModeSelection.OperationModeToggle.OFF -> stringResource(R.string.operation_mode_off)
    ModeSelection.OperationModeToggle.ON -> stringResource(R.string.operation_mode_on)
}
