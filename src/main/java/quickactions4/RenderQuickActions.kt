package quickactions4

import androidx.compose.runtime.Composable
import app.cards.DeviceCardEventBase
import app.device.control.DeviceControlRenderers
import app.device.control.RenderQuickActions as renderQuickAction
import quickactions.QuickActionEvent

/** Draws one quick action through the app's renderers; see app.device.control.RenderQuickActions. */
@Composable
internal fun DeviceControlRenderers.RenderQuickActions(
    split: Boolean,
    action: DeviceCardEventBase,
    onAction: (QuickActionEvent) -> Unit,
) = renderQuickAction(split, action, onAction)
