/*
 * Hosts the rewards hub in Compose. The view model is taken from the composition's view-model
 * store, wrapped as a back-stack-scoped architecture ViewModel, and its ViewState flow is
 * collected to pick one of five layouts. User actions go back to it through onAction as
 * ViewEvents. Each navigationState it sets is carried out through AppNavigator and then
 * acknowledged with NavigationHandled. The enrolled layout is a single LazyColumn whose sections
 * appear or hide according to flags in the state.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.enrollment.LinkDisplayMode
import app.mvi.LocalComposeViewModelStore
import app.mvi.androidArchitectureViewModel
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.resources.R
import app.ui.actionrow.LoadingIndicator
import appnavigation.AppNavigator
import coral.theme.CoralTheme
import dalvoza.viewmodel.DalvozaViewModel
import dalvoza.viewmodel.DalvozaViewModel.HistoryType
import dalvoza.viewmodel.DalvozaViewModel.NavigationState
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent
import dalvoza.viewmodel.DalvozaViewModel.ViewState

/**
 * The rewards-programme hub: the enrolment carousel for customers not yet enrolled, the reasons
 * when they cannot enrol, and for enrolled customers the balance, cards, offers and history.
 */
@Composable
fun DalvozaScreen(navigator: AppNavigator) {
    val owner = navBackStackViewModelStoreOwner()
    // An enclosing composition must provide the store. If it is missing, the screen fails at once
    // with this message rather than later with a null dereference.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    // remember without keys looks the view model up once and reuses it on every recomposition.
    val dalvozaViewModel = remember { viewModelStore.getViewModel(DalvozaViewModel::class.java) }
    // Keyed by the class's qualified name under the back-stack owner, with a factory built from
    // the instance above and the owner's lifecycle.
    val viewModel = androidArchitectureViewModel<ViewEvent, ViewState>(
        DalvozaViewModel::class.qualifiedName,
        owner,
        viewModelFactory(dalvozaViewModel, owner.lifecycle),
    )
    // remember keeps the same flow object, and collectAsState recomposes this screen on every new
    // ViewState.
    val viewState by remember { viewModel.viewStateFlow }.collectAsState()
    // Remembered per view model, so child composables get the same lambda across recompositions.
    val onAction: (ViewEvent) -> Unit = remember(viewModel) { { viewModel.dispatch(it) } }

    when (val state = viewState) {
        ViewState.Loading -> LoadingIndicator(modifier = Modifier.fillMaxSize())
        ViewState.Error -> DalvozaScreenError(onAction)
        is ViewState.Ineligible -> DalvozaScreenIneligible(state, onAction)
        is ViewState.NotEnrolled -> DalvozaEnrollment(state, onAction)
        is ViewState.Enrolled -> DalvozaScreenEnrolled(state, onAction)
    }

    // Each navigation request is carried out once and then reported as handled.
    LaunchedEffect(viewState.navigationState) {
        // Because the effect is keyed on navigationState, each new request runs once. Enrolment
        // and rewards screens open through showCyvoNex and a dynamic one through
        // navigateToCyvoNex, all with back allowed.
        when (val navigation = viewState.navigationState) {
            is NavigationState.DynamicCyvoNex -> navigator.navigateToCyvoNex(navigation.id, navigation.params, true)
            is NavigationState.OpenLink -> navigator.openInWebView(
                navigation.dalvozaLink.link,
                (navigation.dalvozaLink as? DalvozaViewModel.DalvozaLink.DynamicWithTitle)?.title,
            )
            is NavigationState.OpenDeeplink -> navigator.openLink(navigation.deeplink)
            is NavigationState.RenvaLixResults -> navigator.openEvent(navigation.eventId)
            is NavigationState.EnrolmentCyvoNex -> navigator.showCyvoNex(navigation.id, navigation.params, true)
            is NavigationState.RewardsCyvoNex -> navigator.showCyvoNex(navigation.id, navigation.params, true)
            is NavigationState.OfferGroup -> navigator.openMeterGroup(navigation.groupId, navigation.oeBackendEnabled)
            // With no request, the effect returns before acknowledging, so NavigationHandled is
            // sent only after a real navigation.
            null -> return@LaunchedEffect
        }
        // Lets the view model clear the request. Once it is cleared, a later equal request changes
        // the key and runs again.
        onAction(ViewEvent.NavigationHandled)
    }
}

@Composable
private fun DalvozaScreenError(onAction: (ViewEvent) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.dalvoza_error_message), style = CoralTheme.typography.body)
        // Retry asks the view model to load again through Refresh.
        Button(onClick = { onAction(ViewEvent.Refresh) }) {
            Text(text = stringResource(R.string.dalvoza_error_retry))
        }
    }
}

/**
 * The enrolled hub: balance, the free-electricity card, the saving sessions, the shop section and
 * the points or rewards history chosen with the toggle.
 */
@Composable
internal fun DalvozaScreenEnrolled(viewState: ViewState.Enrolled, onAction: (ViewEvent) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 20.dp)) {
                Text(text = stringResource(R.string.dalvoza_balance_title), style = CoralTheme.typography.body)
                // A null balance shows a dash rather than an empty line.
                Text(
                    text = viewState.balanceState.pointsInWallet ?: "-",
                    style = CoralTheme.typography.bodyLarge,
                )
            }
        }
        // Any mode other than DO_NOT_SHOW shows the card. The mode is sent back with the tap so
        // the view model can act on it.
        if (viewState.freeElectricityCard != LinkDisplayMode.DO_NOT_SHOW) {
            item {
                Card(
                    title = stringResource(R.string.dalvoza_free_electricity_card_title),
                    onTap = { onAction(ViewEvent.FreeElectricityCardTapped(viewState.freeElectricityCard)) },
                    modifier = Modifier.padding(horizontal = 20.dp),
                )
                // The spacer sits inside the same item, so it only appears together with the card.
                Spacer(Modifier.height(16.dp))
            }
        }
        // Adds its own items straight into this list, between the card and the shop section.
        addActionItems(viewState.zenvoLorState, onAction)
        if (viewState.isShoptopusCardEnabled) {
            item {
                DalvozaShoptopusSection(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                    onGoToShoptopusTapped = { onAction(ViewEvent.ViewShoptopusTapped) },
                )
            }
        }
        item {
            Toggle(
                state = viewState.selectedHistoryType,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                onSelected = { onAction(ViewEvent.HistoryTypeOptionSelected(it)) },
            )
        }
        // Only the selected history is listed. For Rewards, nothing is added while
        // rewardHistoryViewState is null.
        when (viewState.selectedHistoryType.selected) {
            HistoryType.Points -> {
                octopointsHistory(viewState.historyState, onAction)
                // The all-points button follows the points history as its own item.
                item { AllOctopointsButton(onAction) }
            }
            HistoryType.Rewards -> viewState.rewardHistoryViewState?.let { renderRewardsState(it, onAction) }
        }
    }
}
