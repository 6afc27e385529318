/*
 * Shows the selected history type either as a toggle selector or, when there is only one choice,
 * as plain text. Each HistoryType maps to its label string through a private extension property.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.StringKeys
import coral.theme.CoralTheme
import coral.ui.ToggleItem
import coral.ui.ToggleItemSelector
import dalvoza.viewmodel.DalvozaViewModel.HistoryType
import dalvoza.viewmodel.DalvozaViewModel.HistoryTypeState

@Composable
internal fun Toggle(
    state: HistoryTypeState,
    modifier: Modifier = Modifier,
    onSelected: (HistoryType) -> Unit,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (state.hasMultipleItems) {
            ToggleItemSelector(
                items = state.items.map {
                    ToggleItem(
                        text = stringResource(it.labelResId),
                    )
                },
                selectedIndex = state.items.indexOf(state.selected),
                onSelected = { index -> onSelected(state.items[index]) },
            )
        } else {
            Text(
                text = stringResource(state.selected.labelResId),
                style = CoralTheme.typography.label,
            )
        }
    }
}

private val HistoryType.labelResId: Int
    get() = when (this) {
        HistoryType.Points -> StringKeys.historyPoints
        HistoryType.Rewards -> StringKeys.historyRewards
    }
