package app.pelrivel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.energy3.InternalLink
import app.error.DomainException
import app.moveout.MoveOutSource
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeatOnLifecycle
import app.navigation9.NavigationEvent
import app.navigation9.NavigationState
import app.navigation9.OptionsUiState
import app.ui.config.PelriVelPickerType
import app.ui.config.PelriVelUiConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import repository.LedgerRepository
import ledger.model.getBillingDocumentCategory
import utility.consumption.UtilityResource

/**
 * Produces the view state of the moving home screen.
 * [PelriVelPickerType.NONE] does not resolve energy related state.
 *
 * Cases:
 * 1. [PelriVelPickerType.NONE]
 * ([getMoveOutUrl] without energy type)
 * 2. [PelriVelPickerType.ENERGY] && [NavigationEvent.OptionSelected]
 * ([getMoveOutUrl] = selected type)
 * 3. [PelriVelPickerType.ENERGY] && exactly one energy option
 * (auto select -> [getMoveOutUrl] = that type)
 */
@Composable
internal fun viewState(
    navigation: Flow<NavigationEvent>,
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
    analytics: AnalyticsProvider,
    getMoveOutUrl: MoveOutSource,
    configuration: PelriVelUiConfiguration,
): OptionsUiState {
    navigation.trackAnalytics(analytics)
    val energyOptions = when (configuration.pickerType) {
        PelriVelPickerType.ENERGY -> produceEnergyOptions(accountRepository, ledgerRepository)
        PelriVelPickerType.NONE -> emptyList()
    }
    val link = produceLink(navigation, energyOptions, configuration, getMoveOutUrl)
    val navigationState = produceNavigationState(navigation, link)
    // ENERGY waits only for the options, not the link. NONE has no options and waits for the link
    // instead.
    return when (configuration.pickerType) {
        // while waiting for/requesting account or ledgers -> Loading
        PelriVelPickerType.ENERGY -> if (energyOptions == null) {
            OptionsUiState.Loading
        } else {
            OptionsUiState.Loaded(options = energyOptions, navigationState = navigationState)
        }
        // while waiting for the link -> Loading
        PelriVelPickerType.NONE -> if (link == null) {
            OptionsUiState.Loading
        } else {
            OptionsUiState.Loaded(options = emptyList(), navigationState = navigationState)
        }
    }
}

/**
 * Feeds the option-picker with its own energy ledgers.
 */
@Composable
private fun produceEnergyOptions(
    accountRepository: AccountRepository,
    ledgerRepository: LedgerRepository,
): List<UtilityResource>? {
    var energyOptions: List<UtilityResource>? by remember { mutableStateOf(null) }
    // The flow is remembered so recomposition doesn't start a new observation. The null initial
    // value keeps the ENERGY screen in Loading until an account arrives.
    val account: Account? by remember(accountRepository) { accountRepository.observeCurrentAccount() }.collectAsState(null)
    account?.let { currentAccount ->
        val ledgers by remember(ledgerRepository, currentAccount) { ledgerRepository.getLedgers(currentAccount.number) }.collectAsState(null)
        // Keyed on the account, so the refresh runs again whenever the current account changes.
        LaunchedEffect(ledgerRepository, currentAccount) {
            ledgerRepository.refreshAccount(currentAccount.number)
        }
        // A null ledgers value means the first emission hasn't arrived, so energyOptions stays
        // null and the ENERGY screen shows Loading.
        LaunchedEffect(ledgers) {
            if (ledgers != null) {
                // Ledgers whose category can't be resolved are dropped, so this list can be empty
                // and the screen then loads with no options.
                energyOptions = ledgers?.mapNotNull { it.type.getBillingDocumentCategory() }
            }
        }
    }
    return energyOptions
}

/**
 * Resolves conflicts between the given configuration, ledgers loaded, and other arguments.
 * Produces a [InternalLink] that is resolved and can be opened.
 */
@Composable
private fun produceLink(
    navigation: Flow<NavigationEvent>,
    energyOptions: List<UtilityResource>?,
    configuration: PelriVelUiConfiguration,
    getMoveOutUrl: MoveOutSource,
): InternalLink? {
    var link: InternalLink? by remember { mutableStateOf(null) }
    // no picker -> link without energy type
    LaunchedEffect(configuration.pickerType) {
        // Keyed on the picker type, so this re-runs if the configuration switches to NONE.
        if (configuration.pickerType == PelriVelPickerType.NONE) {
            link = moveOutUrl(getMoveOutUrl, null)
        }
    }
    // one connected ledger of known type -> link.value = "move" link of that type
    LaunchedEffect(energyOptions) {
        // Only exactly one option is auto-selected. An empty list or several options leave the
        // link to a NavigationEvent.OptionSelected.
        if (energyOptions != null && energyOptions.size == 1) {
            link = moveOutUrl(getMoveOutUrl, energyOptions.first())
        }
    }
    // navigation option selected -> link.value = [NavigationEvent.OptionSelected] provided
    LaunchedEffect(navigation) {
        navigation
            .filterIsInstance<NavigationEvent.OptionSelected>()
            .collect { link = moveOutUrl(getMoveOutUrl, it.type) }
    }
    return link
}

/**
 * Returns a [NavigationState] that opens the resolved link.
 * Clears it when [NavigationEvent.NavigationFinished] is received.
 */
@Composable
private fun produceNavigationState(
    navigation: Flow<NavigationEvent>,
    link: InternalLink?,
): NavigationState? {
    var navigationState: NavigationState? by remember { mutableStateOf(null) }
    // Keyed on link, so a new OpenLink is issued only when the link state actually changes value.
    LaunchedEffect(link) {
        link?.let { navigationState = NavigationState.OpenLink(it) }
    }
    LaunchedEffect(navigation) {
        navigation.collect {
            if (it == NavigationEvent.NavigationFinished) {
                // clear after being consumed
                navigationState = null
            }
        }
    }
    return navigationState
}

/**
 * Tracks the screen while the lifecycle is active and every selected option.
 */
@Composable
private fun Flow<NavigationEvent>.trackAnalytics(
    analytics: AnalyticsProvider,
) {
    val lifecycle = rememberPlatformLifecycle()
    LaunchedEffect(lifecycle) {
        // The screen is tracked again each time the lifecycle becomes active again, not once per
        // composition.
        lifecycle.repeatOnLifecycle {
            analytics.trackScreen(AnalyticsScreen.PelriVel)
        }
    }
    LaunchedEffect(this) {
        filterIsInstance<NavigationEvent.OptionSelected>()
            .collect {
                analytics.track(AnalyticsEvent.PelriVelSelectedLedger)
            }
    }
}

/**
 * A DomainException becomes null instead of ending the calling effect, so the link stays
 * unresolved; any other exception still propagates.
 */
private suspend fun moveOutUrl(getMoveOutUrl: MoveOutSource, energyType: UtilityResource?): InternalLink? = try { getMoveOutUrl.fetchUrl(energyType) } catch (e: DomainException) { null }
