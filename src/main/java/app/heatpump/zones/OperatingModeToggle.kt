/*
 * Renders a zone's operating-mode selector and collapses its accessibility tree into one node that
 * states the zone and the current mode. Each mode that is not current is offered as a custom
 * accessibility action. Taps on the selector and those actions both send the chosen mode to
 * onOperationModeChange. The selected position is the index of operationMode within modes.
 */
package app.heatpump.zones

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import app.resources.R
import coral.ui.ToggleItem
import coral.ui.ToggleItemSelector
import heatpump.domain.ModeSelection
import heatpump.ui.modeTitle

@Composable
fun OperatingModeToggle(
    modifier: Modifier = Modifier,
    zoneName: String,
    modes: List<ModeSelection.OperationModeToggle> = ModeSelection.OperationModeToggle.entries,
    onOperationModeChange: (ModeSelection.OperationModeToggle) -> Unit,
    operationMode: ModeSelection.OperationModeToggle,
) {
    val selectedTitle = operationMode.modeTitle
    // The first lambda parameter is the list position, not a mode, and becomes the toggle's index
    // for matching against checkedIndex.
    val semanticOperationToggle = modes.mapIndexed { operationMode, item ->
        SemanticOperationToggle(
            operationMode,
            item.modeTitle,
        ) {
            onOperationModeChange(item)
            // Returning true tells the accessibility framework the action was handled.
            true
        }
    }
    // This is -1 when operationMode is absent from modes, in which case the filter below removes
    // nothing and every mode becomes an action.
    val checkedIndex = modes.indexOf(operationMode)
    val contentDescription = stringResource(
        R.string.zone_operating_mode_content_desc,
        zoneName,
        selectedTitle,
    )
    val semanticModifier = modifier
        .fillMaxWidth()
        .padding(top = 14.dp, bottom = 12.dp)
        .padding(horizontal = 22.dp)
        .clearAndSetSemantics {
            this.contentDescription = contentDescription
            // Every mode other than the current one is offered as an accessibility action
            customActions = semanticOperationToggle
                .filterNot { it.index == checkedIndex }
                .map { toggle ->
                    CustomAccessibilityAction(
                        label = "Enable ${toggle.label} mode",
                        action = toggle.action,
                    )
                }
            role = Role.Tab
        }

    val items = modes.map {
        ToggleItem(text = it.modeTitle)
    }

    ToggleItemSelector(
        items = items,
        selectedIndex = checkedIndex,
        modifier = semanticModifier,
        onSelected = remember(modes, onOperationModeChange) {
            { index -> onOperationModeChange(modes[index]) }
        },
    )
}
