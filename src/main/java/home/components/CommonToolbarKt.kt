/*
 * Builds the home screen toolbar and carries out toolbar actions handed down from the view model.
 * HomeToolbar lays out one row with the account picker button, one default item per
 * client-specific screen and, when showRestartButton is set, a restart button that calls
 * navigator.restart(). Item clicks go up through onToolbarItemClicked. A pending ToolbarItemAction
 * is then passed to ToolbarActionHandler, which gives its screen to homeSlotUi together with the
 * navigator and then reports back through the callback.
 */
package home.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation13.AccountNavigator
import app.navigation3.Screen
import app.navigation3.Selection
import coral.ui.AppToolbar
import home.HomeSlotUi
import home.viewmodel.HomeViewModel

@Composable
internal fun HomeToolbar(
    showRestartButton: Boolean,
    clientSpecificToolbarItems: List<Screen>,
    navigator: AccountNavigator,
    accountPickerButtonState: Selection,
    showAccountPicker: Boolean,
    setAccountPickerOpen: (Boolean) -> Unit,
    onToolbarItemClicked: (toolbarItem: Screen) -> Unit,
    toolbarItemActionHandler: HomeViewModel.ToolbarItemAction?,
    onToolbarItemActionHandledByTheUI: () -> Unit,
    homeSlotUi: HomeSlotUi,
) {
    AppToolbar(modifier = Modifier.fillMaxWidth()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AccountPickerButton(
                state = accountPickerButtonState,
                isOpen = showAccountPicker,
                setIsOpen = setAccountPickerOpen,
            )
            // Items appear in list order, and each click lambda captures its own toolbarItem.
            clientSpecificToolbarItems.forEach { toolbarItem ->
                HomeSlotUi.Defaults.homeToolbarItemDefault(
                    toolbarItem = toolbarItem,
                    onClick = {
                        onToolbarItemClicked(toolbarItem)
                    },
                    homeSlotUi = homeSlotUi,
                )
            }
            if (showRestartButton) {
                homeSlotUi.restartButton {
                    navigator.restart()
                }
            }
        }
    }

    // Placed outside AppToolbar, so the pending action is handled on every composition in which it
    // is non-null, whatever the row shows.
    ToolbarActionHandler(
        toolbarItemActionHandler = toolbarItemActionHandler,
        onToolbarItemActionHandledByTheUI = onToolbarItemActionHandledByTheUI,
        content = { toolbarItem ->
            homeSlotUi.handleHomeToolbarItemClick(
                toolbarItem = toolbarItem,
                navigator = navigator,
            )
        },
    )
}

@Composable
private fun ToolbarActionHandler(
    toolbarItemActionHandler: HomeViewModel.ToolbarItemAction? = null,
    onToolbarItemActionHandledByTheUI: () -> Unit,
    content: @Composable (toolbarItem: Screen) -> Unit,
) {
    // If the caller does not clear the action after the callback, the next recomposition handles
    // the same action again.
    if (toolbarItemActionHandler != null) {
        content(toolbarItemActionHandler.toolbarItem)
        // Called after content, so the screen has been handed to homeSlotUi before the action is
        // reported as handled.
        onToolbarItemActionHandledByTheUI()
    }
}
