package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import coral.ui.ModalSheetState
import property.EvreLioViewState

/**
 * The property picker sheet of the onboarding start screen over its [content]: picking a property calls
 * [onPropertyPicked], confirming the selection calls [onPropertyCleared].
 */
@Composable
internal fun EvreLioModal(
    viewState: EvreLioViewState?,
    modalState: ModalSheetState,
    onPropertyPicked: (EvreLioViewState.Property) -> Unit,
    onPropertyCleared: (EvreLioViewState.Property?) -> Unit,
    content: @Composable () -> Unit,
) = app.ui.property.EvreLioModal(
    state = viewState,
    sheetState = modalState,
    onPropertyClicked = onPropertyPicked,
    onConfirmClicked = { onPropertyCleared(it) },
    content = content,
)
