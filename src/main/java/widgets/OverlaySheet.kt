package widgets

import androidx.compose.runtime.Composable
import app.charging.ui.ChargeDialogContract
import fentania.controls.preferences.showScreenOverlay

/** The screen's overlay [overlay]: a confirmation dialog or a result toast; see [showScreenOverlay]. */
@Composable
fun OverlaySheet(
    overlay: ChargeDialogContract?,
    onConfirm: (ChargeDialogContract.ChargeActionType) -> Unit,
    onDismiss: () -> Unit,
) {
    showScreenOverlay(overlay, onConfirm, onDismiss)
}
