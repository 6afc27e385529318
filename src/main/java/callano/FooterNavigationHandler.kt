package callano

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.energy3.InternalLink
import callano.viewmodel.DevicesFooterViewModel.NavigationState

/**
 * Acts once on each new footer [navigationState]: hands its target to the matching callback, then
 * reports it handled through [onDismiss]. A null state is nothing to act on.
 */
@Composable
internal fun FooterNavigationHandler(
    navigationState: NavigationState?,
    onSelectAccountProperty: (selectedAccountNumber: String, selectedProperty: String) -> Unit,
    onPickAccountProperty: (selectedAccountNumber: String, selectedProperty: String) -> Unit,
    onSelectAccount: (selectedAccountNumber: String) -> Unit,
    onOpenLink: (InternalLink) -> Unit,
    onDismiss: () -> Unit,
) {
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.ShowAddDevice ->
                onSelectAccountProperty(navigationState.selectedAccountNumber, navigationState.selectedProperty)

            is NavigationState.ShowDevicesEnableNotificationsPrompt ->
                onPickAccountProperty(navigationState.selectedAccountNumber, navigationState.selectedProperty)

            is NavigationState.ShowIneligibleToAddDevice -> onSelectAccount(navigationState.selectedAccountNumber)

            is NavigationState.OnOpenLink -> onOpenLink(navigationState.link)

            null -> return@LaunchedEffect
        }
        onDismiss()
    }
}
