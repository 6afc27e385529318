/*
 * Shows the details screen for one BrisaTec agreement. It gets a view model scoped to the
 * navigation back-stack entry and built from the agreement by its factory. It then collects the
 * view model's state flow as Compose state and hands that state, the action handler and the
 * navigator callbacks to the stateless BrisaTecDetailsScreen composable.
 */
package agreement2

import agreement.BrisaTec
import agreement.BrisaTecDetailsViewModel
import agreement.BrisaTecDetailsViewState
import agreement.BrisaTecDetailsEvent
import app.mvi.navBackStackViewModelStoreOwner
import agreement.details.BrisaTecDetailsScreen
import app.navigation13.AccountNavigator
import app.mvi.androidArchitectureViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

@Composable
fun BrisaTecDetailsScreen(
    agreement: BrisaTec,
    navigator: AccountNavigator,
) {
    val viewModel = androidArchitectureViewModel<BrisaTecDetailsViewModel.BrisaTecDetailsViewModelFactory, BrisaTecDetailsEvent, BrisaTecDetailsViewState>(
        root = navBackStackViewModelStoreOwner(),
        createViewModel = remember(agreement) {
            { factory -> factory.create(agreement) }
        }
    )
    val viewState = remember(viewModel) { viewModel.viewStateFlow }.collectAsState()
    // Remembered per view model so the handler passed down keeps a stable identity across
    // recompositions.
    val onActionRef = remember(viewModel) { viewModel::onAction }

    BrisaTecDetailsScreen(
        viewState = viewState.value as BrisaTecDetailsViewState,
        goBack = remember(navigator) { { navigator.goBack() } },
        onChangeTariffClicked = remember(navigator) { navigator::goToWebsite },
        onAction = onActionRef,
    )
}
