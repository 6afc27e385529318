package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A sheet that opens from the bottom of the screen while [sheetState] is visible. See [BottomSheet].
 */
@Composable
public fun bottomSheet(
    sheetState: ModalSheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    BottomSheet(modifier = modifier, state = sheetState, onDismiss = onDismiss, content = content)
}
