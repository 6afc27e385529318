package coral.ui

import androidx.compose.runtime.Composable

/**
 * The modal sheet (a bottom sheet on phones, a dialog on tablets); dismissing it calls
 * [onModalDismissed]. See [ModalSheet].
 */
@Composable
public fun modalSheet(
    state: ModalSheetState,
    onModalDismissed: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    ModalSheet(state = state, onDismiss = onModalDismissed, content = content)
}
