/*
 * Builds the home screen's ViewState during composition from repositories, use cases, a feature
 * flag and a shared Event flow. viewState refreshes the user, watches the current account and
 * resolves it to Loading, Error or a Loaded state assembled by produceLoadedState. Most produce
 * helpers remember a MutableState and start a LaunchedEffect that makes its own collect call on
 * the events flow with a dedicated FlowCollector. They then return that state's current value, so
 * an event that writes the state triggers recomposition. The helpers inside produceLoadedState
 * only run while an account is selected, so their remembered state is dropped when the screen
 * falls back to Loading or Error.
 */
package home.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import appconfig.AppConfigFetcher
import effects.rememberRelaunchKey
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import featureflags.FeatureFlagManager
import featureflag.UpgradeFlag
import flagstate.collectFlagAsState
import kotlinx.coroutines.flow.Flow
import app.logging.AppLogger
import logging.logDomainError
import login.LoginSettings
import app.navigation3.NotificationsOverlay
import app.navigation3.Overlay
import app.navigation3.Selection
import app.navigation3.TabBarItem
import app.money2.Currency2 as Currency
import solbenia.ShowSolbeNiaDialogUseCase
import selection.SelectionRepository
import app.session.SessionManager
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.permission2.PermissionLevel
import app.accountpicker.AccountCurrencyBalanceUseCase
import app.accountpicker.AccountPickerButtonUseCase
import app.accountpicker.TabBarItemsProvider
import app.accountpicker.TabBarItemsUseCase
import userdata.UserRepository
import home.viewmodel.HomeViewModel.Event
import home.viewmodel.HomeViewModel.NavigationState
import home.viewmodel.HomeViewModel.ToolbarItemAction
import home.viewmodel.HomeViewModel.ViewState

/**
 * Records an upgrade dialog screen view with the app and OS versions whenever the level is
 * REQUIRED or RECOMMENDED, and forwards confirm and refuse events to analytics.
 */
@Composable
private fun trackAnalytics(
    upgradeState: PermissionLevel,
    appConfig: AppConfigFetcher,
    events: Flow<Event>,
    analytics: AnalyticsProvider,
) {
    // Keying the effect on relaunchKey as well restarts it, and sends the screen view again,
    // whenever that key changes, even if upgradeState stays the same.
    val relaunchKey = rememberRelaunchKey()
    LaunchedEffect(relaunchKey, upgradeState) {
        // The two tracked branches differ only in the upgradeState label; NOT_NEEDED and any other
        // level send nothing.
        when (upgradeState) {
            PermissionLevel.REQUIRED -> analytics.trackScreen(
                AnalyticsScreen.UpgradeDialog,
                mapOf(
                    "upgradeState" to "upgrade_required",
                    "reported_app_version" to appConfig.appVersion,
                    "os_version" to appConfig.osVersion,
                ),
            )

            PermissionLevel.RECOMMENDED -> analytics.trackScreen(
                AnalyticsScreen.UpgradeDialog,
                mapOf(
                    "upgradeState" to "upgrade_recommended",
                    "reported_app_version" to appConfig.appVersion,
                    "os_version" to appConfig.osVersion,
                ),
            )

            else -> Unit
        }
    }
    // Keyed on events only, so collection restarts just for a new flow instance and otherwise runs
    // until this composable leaves composition.
    LaunchedEffect(events) {
        events.collect(TrackAnalyticsCollector(analytics))
    }
}

/**
 * Combines the string UpgradeFlag with a local dismissed flag that UpgradeStateCollector sets on
 * UpgradeRefused.
 */
@Composable
private fun upgradeState(
    featureFlagManager: FeatureFlagManager,
    events: Flow<Event>,
    logger: AppLogger,
): PermissionLevel {
    val flag = featureFlagManager.collectFlagAsState(UpgradeFlag)
    // The dismissal lives only in this remembered state, so it starts over as false whenever this
    // composable re-enters composition.
    val recommendedUpgradeDismissed = remember { mutableStateOf(false) }
    LaunchedEffect(recommendedUpgradeDismissed, events) {
        events.collect(UpgradeStateCollector(recommendedUpgradeDismissed))
    }
    // derivedStateOf tracks both State reads inside parseUpgradeState, so it recomputes when the
    // flag or the dismissal changes. For example, flag RECOMMENDED followed by a refusal gives
    // NOT_NEEDED.
    val upgradeState = remember(flag) {
        derivedStateOf { parseUpgradeState(flag, recommendedUpgradeDismissed, logger) }
    }
    return upgradeState.value
}

/**
 * A recommended upgrade is no longer shown once the user refused it; unknown flag values are
 * reported and treated as no upgrade being needed.
 */
private fun parseUpgradeState(
    flag: State<String>,
    recommendedUpgradeDismissed: State<Boolean>,
    logger: AppLogger,
): PermissionLevel {
    return try {
        // valueOf needs an exact constant name; any other string, such as lowercase "required",
        // throws and falls to the catch.
        val state = PermissionLevel.valueOf(flag.value)
        // Only RECOMMENDED can be dismissed; REQUIRED stays REQUIRED after a refusal.
        if (state == PermissionLevel.RECOMMENDED && recommendedUpgradeDismissed.value) {
            PermissionLevel.NOT_NEEDED
        } else {
            state
        }
    } catch (e: IllegalArgumentException) {
        logger.logError(e)
        PermissionLevel.NOT_NEEDED
    }
}

/**
 * Maps the account state: Pending gives Loading, NoAccounts gives Error and Selected gives a
 * Loaded state built from that account.
 */
@Composable
internal fun viewState(
    savedTabBarItem: TabBarItem?,
    userRepository: UserRepository,
    accountRepository: AccountRepository,
    selectionRepository: SelectionRepository,
    refreshHomeDataUseCase: AccountCurrencyBalanceUseCase,
    tabBarItemsUseCase: TabBarItemsUseCase,
    showSolbeNiaDialogUseCase: ShowSolbeNiaDialogUseCase,
    toolbarItemActionHandlers: TabBarItemsProvider,
    accountPickerButtonUseCase: AccountPickerButtonUseCase,
    featureFlagManager: FeatureFlagManager,
    analytics: AnalyticsProvider,
    sessionManager: SessionManager?,
    logger: AppLogger,
    appConfig: AppConfigFetcher,
    loginSettings: LoginSettings,
    events: Flow<Event>,
): ViewState {
    refreshUser(userRepository, logger)
    // selectedKraken is read once for each repository instance, so later changes to it are not
    // picked up here.
    val lordeRioInfo = remember(selectionRepository) { selectionRepository.selectedKraken }
    // user is null until observeUser emits, so the credential step below waits for a real userId.
    val user by remember(userRepository) { userRepository.observeUser() }.collectAsState(null)
    // The user's id is passed as the token and the selection's name as the device id.
    identifyUserToNotificationsClient(sessionManager, user?.userId, lordeRioInfo.name)
    // Called before the branch, so the dialog state survives switches between Loading, Error and
    // Loaded.
    val showMasqueradeDialog = produceShowMasqueradeDialog(appConfig, loginSettings, events)
    return when (val accountPickerState = selectedAccountState(events, accountRepository, logger)) {
        is AccountPickerState.Pending -> ViewState.Loading
        is AccountPickerState.NoAccounts -> ViewState.Error
        is AccountPickerState.Selected -> produceLoadedState(
            accountPickerState.account,
            lordeRioInfo,
            savedTabBarItem,
            refreshHomeDataUseCase,
            tabBarItemsUseCase,
            showSolbeNiaDialogUseCase,
            toolbarItemActionHandlers,
            accountPickerButtonUseCase,
            featureFlagManager,
            analytics,
            logger,
            showMasqueradeDialog,
            appConfig,
            events,
        )
    }
}

/**
 * Only DomainException is caught and logged; any other exception propagates into the calling
 * effect's coroutine.
 */
private suspend fun fetchHomeData(
    logger: AppLogger,
    refreshHomeUseCase: AccountCurrencyBalanceUseCase,
    account: Account,
    currency: Currency,
) {
    try {
        refreshHomeUseCase.fetchBalance(account, currency)
    } catch (e: DomainException) {
        logger.logDomainError(e)
    }
}

/**
 * Stores credentials only when a session manager and token exist and getKrakenToken() still
 * returns null; the check reruns whenever a key changes.
 */
@Composable
private fun identifyUserToNotificationsClient(sessionManager: SessionManager?, token: String?, deviceId: String) {
    LaunchedEffect(sessionManager, token, deviceId) {
        if (sessionManager != null && token != null && sessionManager.getKrakenToken() == null) {
            sessionManager.storeCredentials(token, deviceId)
        }
    }
}

/**
 * Thin wrapper; error handling lives in fetchHomeData.
 */
private suspend fun refreshHomeData(
    logger: AppLogger,
    refreshHomeDataUseCase: AccountCurrencyBalanceUseCase,
    selectedAccount: Account,
    currency: Currency,
) {
    fetchHomeData(logger, refreshHomeDataUseCase, selectedAccount, currency)
}

/**
 * Returns NoSelection until the use case's flow for this account emits; that flow is rebuilt when
 * the account changes.
 */
@Composable
private fun produceAccountPickerButtonState(useCase: AccountPickerButtonUseCase, account: Account): Selection {
    return remember(account) { useCase.pickerFor(account) }.collectAsState(Selection.NoSelection).value
}

@Composable
private fun produceLoadedState(
    account: Account,
    lordeRioInfo: LordeRioInfo,
    savedTabBarItem: TabBarItem?,
    refreshHomeDataUseCase: AccountCurrencyBalanceUseCase,
    tabBarItemsUseCase: TabBarItemsUseCase,
    showSolbeNiaDialogUseCase: ShowSolbeNiaDialogUseCase,
    toolbarItemActionHandlers: TabBarItemsProvider,
    accountPickerButtonUseCase: AccountPickerButtonUseCase,
    featureFlagManager: FeatureFlagManager,
    analytics: AnalyticsProvider,
    logger: AppLogger,
    showMasqueradeDialog: Boolean,
    appConfig: AppConfigFetcher,
    events: Flow<Event>,
): ViewState.Loaded {
    // selectTabBarItem writes straight into the remembered selection, even during composition.
    val (selectedTabBarItem, selectTabBarItem) = produceSelectedTabBarItem(savedTabBarItem, events)
    val tabBarItems = produceTabBarItems(tabBarItemsUseCase, account)
    // Picks the first tab only when there is no saved tab and nothing is selected yet. With items
    // [A, B], A becomes selected, and the state write recomposes with it.
    if (tabBarItems.isNotEmpty() && savedTabBarItem == null && selectedTabBarItem == null) {
        selectTabBarItem(tabBarItems.first())
    }
    // Keep the selection pointing at the matching item of the latest list
    if (selectedTabBarItem != null) {
        // Matching is by route, so a selection whose route is absent from the new list is kept as
        // is. With mutableStateOf's default structural equality, writing back an equal item does
        // not trigger recomposition.
        tabBarItems.firstOrNull { it.route == selectedTabBarItem.route }?.let(selectTabBarItem)
    }
    // Only the first overlay reaches the Loaded state.
    val overlays = produceOverlays(showSolbeNiaDialogUseCase, account)
    val currentUpgradeState = upgradeState(featureFlagManager, events, logger)
    trackAnalytics(currentUpgradeState, appConfig, events, analytics)
    val accountPickerButtonState = produceAccountPickerButtonState(accountPickerButtonUseCase, account)
    val navigationState = produceNavigationState(appConfig, events)
    val toolbarItemAction = produceToolbarItemHandled(toolbarItemActionHandlers, events)
    // The balance fetch runs once per account. Pricing is not a key, so a different pricing alone
    // does not fetch again.
    LaunchedEffect(account) {
        refreshHomeData(logger, refreshHomeDataUseCase, account, lordeRioInfo.pricing)
    }
    return ViewState.Loaded(
        tabBarItems,
        selectedTabBarItem,
        overlays.firstOrNull(),
        accountPickerButtonState,
        navigationState,
        toolbarItemAction,
        showMasqueradeDialog,
        currentUpgradeState,
    )
}

/**
 * UpgradeConfirmed sets a navigation target and HandledNavigation clears it, both through
 * NavigationStateCollector.
 */
@Composable
private fun produceNavigationState(appConfig: AppConfigFetcher, events: Flow<Event>): NavigationState? {
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    // The running collector keeps the URL it started with, because the effect below restarts only
    // for a new events flow.
    val upgradeUrl = remember(appConfig) { appConfig.upgradeUrl }
    LaunchedEffect(events) {
        events.collect(NavigationStateCollector(navigationState, upgradeUrl))
    }
    return navigationState.value
}

/**
 * NotificationsOverlay is added only once the use case's flow emits true; it is absent until the
 * first emission.
 */
@Composable
private fun produceOverlays(useCase: ShowSolbeNiaDialogUseCase, account: Account): List<Overlay> {
    val showSolbeNia by remember(account) { useCase() }.collectAsState(false)
    return buildList {
        if (showSolbeNia) {
            add(NotificationsOverlay)
        }
    }
}

/**
 * savedTabBarItem seeds the selection only on first composition; a later different saved item is
 * not reapplied.
 */
@Composable
private fun produceSelectedTabBarItem(
    savedTabBarItem: TabBarItem?,
    events: Flow<Event>,
): Pair<TabBarItem?, (TabBarItem) -> Unit> {
    val selectedTabBarItem = remember { mutableStateOf(savedTabBarItem) }
    LaunchedEffect(events) {
        events.collect(TabBarItemCollector(selectedTabBarItem))
    }
    // The setter is remembered, so callers get the same lambda on every composition.
    return selectedTabBarItem.value to remember { { item: TabBarItem -> selectedTabBarItem.value = item } }
}

@Composable
private fun produceShowMasqueradeDialog(
    appConfig: AppConfigFetcher,
    loginSettings: LoginSettings,
    events: Flow<Event>,
): Boolean {
    val showMasqueradeDisclaimerDialog = remember { mutableStateOf(false) }
    // Runs once per entry into composition. The dialog shows only on a non-internal build while
    // masquerading; for example, isInternalBuild false with isMasquerading true gives true.
    LaunchedEffect(Unit) {
        showMasqueradeDisclaimerDialog.value = !appConfig.isInternalBuild && loginSettings.isMasquerading
    }
    // DismissMasqueradeDisclaimerDialog sets the state to false; nothing here sets it back to
    // true.
    LaunchedEffect(events) {
        events.collect(MasqueradeDialogCollector(showMasqueradeDisclaimerDialog))
    }
    return showMasqueradeDisclaimerDialog.value
}

/**
 * Empty list until the use case's flow for this account first emits.
 */
@Composable
private fun produceTabBarItems(useCase: TabBarItemsUseCase, account: Account): List<TabBarItem> {
    val tabBarItems by remember(useCase, account) { useCase.tabBarItems(account) }.collectAsState(null)
    return tabBarItems ?: emptyList()
}

/**
 * ToolbarItemClicked runs the matching handler and publishes the action; ToolbarItemActionHandled
 * clears it.
 */
@Composable
private fun produceToolbarItemHandled(
    toolbarItemActionHandlers: TabBarItemsProvider,
    events: Flow<Event>,
): ToolbarItemAction? {
    val toolbarItemActionHandled = remember { mutableStateOf<ToolbarItemAction?>(null) }
    LaunchedEffect(events) {
        events.collect(ToolbarItemCollector(toolbarItemActionHandled, toolbarItemActionHandlers))
    }
    return toolbarItemActionHandled.value
}

/**
 * Fetches once per repository and logger pair. A DomainException is logged with its message in a
 * new Exception, and the user stays whatever observeUser emits.
 */
@Composable
private fun refreshUser(userRepository: UserRepository, logger: AppLogger) {
    LaunchedEffect(userRepository, logger) {
        try {
            userRepository.fetchUser()
        } catch (e: DomainException) {
            logger.logError(Exception("Error fetching user: " + e.message))
        }
    }
}

@Composable
private fun selectedAccountState(
    events: Flow<Event>,
    accountRepository: AccountRepository,
    logger: AppLogger,
): AccountPickerState {
    // null until the repository emits a current account.
    val selectedAccount = remember(accountRepository) { accountRepository.observeCurrentAccount() }.collectAsState(null)
    val accountsFetchState = remember { mutableStateOf<AccountsFetchState>(AccountsFetchState.Loading) }
    // Keyed on the selectedAccount State object rather than its value, so the lambda is rebuilt
    // only when that object or the repository changes.
    val fetchAccounts = remember<suspend () -> Unit>(selectedAccount, accountRepository) {
        {
            try {
                // Loading is set again before each refresh, so a retry clears an earlier Failure.
                // Only DomainException leads to Failure.
                accountsFetchState.value = AccountsFetchState.Loading
                accountRepository.refreshAccounts()
                accountsFetchState.value = AccountsFetchState.Success
            } catch (e: DomainException) {
                logger.logDomainError(e)
                accountsFetchState.value = AccountsFetchState.Failure
            }
        }
    }
    // The initial fetch, repeated whenever fetchAccounts is rebuilt.
    LaunchedEffect(fetchAccounts) {
        fetchAccounts()
    }
    // Each RefreshAccounts event runs another fetch. Events are handled one at a time because emit
    // suspends until the fetch completes.
    LaunchedEffect(events, fetchAccounts) {
        FilteringFlow(events).collect(AccountStateCollector(fetchAccounts))
    }
    // Recomputes when either the current account or the fetch state changes.
    val accountPickerState = remember(selectedAccount) {
        derivedStateOf { resolveSelectedAccount(selectedAccount, accountsFetchState) }
    }
    return accountPickerState.value
}

/**
 * Both states are read up front so the derived state tracks each of them.
 */
private fun resolveSelectedAccount(
    selectedAccount: State<Account?>,
    accountsFetchState: State<AccountsFetchState>,
): AccountPickerState {
    val account = selectedAccount.value
    val fetchFailed = accountsFetchState.value == AccountsFetchState.Failure
    return when {
        // A current account wins even if the last refresh failed. With no account, only Failure
        // gives NoAccounts, while Loading or Success gives Pending.
        account != null -> AccountPickerState.Selected(account)
        fetchFailed -> AccountPickerState.NoAccounts
        else -> AccountPickerState.Pending
    }
}
