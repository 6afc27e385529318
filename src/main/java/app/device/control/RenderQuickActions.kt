package app.device.control

import androidx.compose.runtime.Composable
import app.cards.DeviceCardEventBase
import quickactions.QuickActionEvent

/** Draws one quick action through the app's renderers, in the sheet's (split) layout or not. */
@Composable
fun DeviceControlRenderers.RenderQuickActions(
    split: Boolean,
    action: DeviceCardEventBase,
    onAction: (QuickActionEvent) -> Unit,
) = renderQuickActions(split, action, onAction)
