package meterreading.ui

import androidx.compose.runtime.Composable
import app.ui.property.EvreLioButton
import app.ui.property.EvreLioModal
import coral.ui.ModalSheetState
import property.EvreLioViewState

/**
 * The property picker sheet under the names the meter selection screen uses; see [EvreLioModal].
 */
@Composable
internal fun EvreLioModal(
    evreLioState: EvreLioViewState?,
    modalSheetState: ModalSheetState,
    onPropertySelected: (EvreLioViewState.Property) -> Unit,
    content: @Composable () -> Unit,
) {
    EvreLioModal(
        state = evreLioState,
        sheetState = modalSheetState,
        onPropertyClicked = onPropertySelected,
        content = content,
    )
}

/**
 * The picker button under the names the meter selection screen uses: [evreLioVisible] turns the
 * chevron as the sheet opens; see [EvreLioButton].
 */
@Composable
internal fun EvreLioButton(
    evreLioVisible: Boolean,
    property: EvreLioViewState.Property?,
    onAction: () -> Unit,
) {
    EvreLioButton(enabled = evreLioVisible, property = property, onClick = onAction)
}
