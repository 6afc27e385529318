/*
 * Renders the quick actions section: a heading followed by one button per action, each drawn by
 * DeviceControlRenderers.RenderQuickActions. The public QuickActions takes a nullable view state,
 * shows the section only when it has items, and forwards any pending navigation state to
 * onNavigate. The private overload picks the layout from font scale and item count, and passes
 * split = true to the renderers only in the stacked layout.
 */
package quickactions4

import app.devices.Device
import mobile.kraken.devicesdashboard.uimodel.DeviceQuickAction
import app.device.control.DeviceControlRenderers
import quickactions.NavigationState
import quickactions.QuickActionEvent
import quickactions.QuickActionsViewState
import coral.ui.AnimatedNullability
import coral.theme.CoralTheme
import strings.QuickActionsStrings
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

@Composable
private fun GenerateQuickActionButtons(
    split: Boolean = false,
    actions: List<Device>,
    onAction: (QuickActionEvent) -> Unit,
    devicesSlotUi: DeviceControlRenderers
) {
    // Every item must also be a DeviceQuickAction; one that is not makes this cast throw
    // ClassCastException.
    actions.forEach { deviceAction ->
        devicesSlotUi.RenderQuickActions(split, deviceAction as DeviceQuickAction, onAction)
    }
}

@Composable
fun QuickActions(
    quickActionsState: QuickActionsViewState?,
    onAction: (QuickActionEvent) -> Unit,
    onNavigate: (NavigationState) -> Unit,
    devicesSlotUi: DeviceControlRenderers,
) {
    AnimatedNullability(quickActionsState) { quickActionsState ->
        if (quickActionsState.items.isNotEmpty()) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(QuickActionsStrings.quickActionsTitle),
                    modifier = Modifier
                        .semantics {
                            heading()
                        }
                        .padding(bottom = 16.dp),
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.heading,
                )

                // The named arguments actions and devicesSlotUi resolve to the private overload
                // below, not a recursive call to this one.
                QuickActions(
                    actions = quickActionsState.items,
                    devicesSlotUi = devicesSlotUi,
                    onAction = { onAction(it) }
                )
            }
        }
        // Runs during composition, so onNavigate is invoked on each recomposition of this content
        // while navigationState stays non-null.
        quickActionsState.navigationState?.let { onNavigate(it) }
    }
}

@Composable
private fun QuickActions(
    actions: List<Device>,
    devicesSlotUi: DeviceControlRenderers,
    onAction: (QuickActionEvent) -> Unit
) {
    // fontScale is the user's text size setting, where 1.0 is the default.
    val fontScale = LocalDensity.current.fontScale
    // Animates between layouts when the list of actions changes.
    AnimatedContent(
        targetState = actions,
        label = "Quick Action items",
    ) { items ->
        // Several actions at a normal font scale scroll in one row; otherwise they are stacked.
        if (fontScale < 1.3f && items.size >= 3) {
            // For example, at font scale 1.0 with three items this Row is used; at 1.3, or with
            // two items, the Column below is used.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
            ) {
                GenerateQuickActionButtons(
                    actions = items,
                    onAction = onAction,
                    devicesSlotUi = devicesSlotUi
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                GenerateQuickActionButtons(
                    split = true,
                    actions = items,
                    onAction = onAction,
                    devicesSlotUi = devicesSlotUi
                )
            }
        }
    }
}
