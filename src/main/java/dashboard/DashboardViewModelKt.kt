/*
 * Builds the dashboard's screen state as a chain of composable functions rather than a stored
 * model. viewState waits for the current account. Once an account is present, accountLoaded
 * gathers the property, selected ledger, toolbar items, user and navigation state for that
 * account. It then asks every injected ScreenContentFactory for a card and orders the cards by
 * relative position. Most flows and states are remembered with the account number as a key, so
 * switching accounts rebuilds the subscriptions, and navigation events from the events flow are
 * written into a remembered state by NavigationStateCollector.
 */
package dashboard

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.dashboard.DashboardEvent
import app.dashboard.DashboardState2 as DashboardState
import app.dashboard.RelativelyOrderedDashboardItem
import app.dashboard.Refreshable
import app.dashboard.UserState
import app.energy3.AuthenticatedInternalLink
import app.energy3.InternalLink
import app.property3.Property
import app.property4.PropertyRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dashboard.usecase.AccountItemsSource
import repository.LedgerRepository
import user.UserRepository
import uri.Uri as o_2
import ledger.model.LedgerNumber
import kotlinx.coroutines.flow.Flow
import nn.AuthenticationRepository
import ui.content.ScreenContentFactory

/**
 * Returns LoadingState until the account flow emits a non-null account. After that it returns the
 * LoadedState that accountLoaded builds in the same composition.
 */
@Composable
fun viewState(
    events: Flow<DashboardEvent>,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    ledgerRepository: LedgerRepository,
    analyticsProvider: AnalyticsProvider,
    userRepository: UserRepository,
    toolbarItemsUseCase: AccountItemsSource,
    dashboardStaticItems: Set<ScreenContentFactory>,
    authenticationRepository: AuthenticationRepository
): DashboardState {
    // Remembered per repository, so recomposition reuses one subscription. The collected value
    // starts as null before the first emission.
    val currentAccountState = remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(null)
    // Keyed on the provider, so the screen is tracked once when this composable enters, and again
    // only if a different provider instance is passed.
    LaunchedEffect(key1 = analyticsProvider) {
        analyticsProvider.trackScreen(screen = AnalyticsScreen.Dashboard)
    }
    // The null case is never written into viewState below, so a null account leaves whatever value
    // the remembered state holds.
    val currentAccount = currentAccountState.value
    // Falls back to the loading state whenever the account number changes
    val viewState = remember(currentAccount?.number) {
        // A fresh state starting at LoadingState is created whenever the account number differs
        // from the one remembered. This includes a change to or from null.
        mutableStateOf<DashboardState>(
            value = DashboardState.LoadingState
        )
    }
    // While the account is null, the state is returned unchanged. When the account number has just
    // changed, that is the fresh LoadingState.
    if (currentAccount != null) {
        // Recomputed on every recomposition that has an account, so the returned state always
        // reflects the latest collected values.
        viewState.value = accountLoaded(
            account = currentAccount,
            events = events,
            propertyRepository = propertyRepository,
            ledgerRepository = ledgerRepository,
            userRepository = userRepository,
            toolbarItemsUseCase = toolbarItemsUseCase,
            dashboardStaticItems = dashboardStaticItems,
            authenticationRepository = authenticationRepository
        )
    }
    // Read after the possible write, so the caller gets this composition's result.
    return viewState.value
}

/**
 * Assumes a non-null account. Each subscription below is keyed on account.number, so switching
 * account drops the old flows and starts new ones.
 */
@Composable
fun accountLoaded(
    account: Account,
    events: Flow<DashboardEvent>,
    propertyRepository: PropertyRepository,
    ledgerRepository: LedgerRepository,
    userRepository: UserRepository,
    toolbarItemsUseCase: AccountItemsSource,
    dashboardStaticItems: Set<ScreenContentFactory>,
    authenticationRepository: AuthenticationRepository,
): DashboardState {
    // Starts as null, so cards and navigation first see a null property until the repository
    // emits.
    val propertyState = remember(account.number, propertyRepository) {
        propertyRepository.observeProperty(account.number)
    }.collectAsState(initial = null)
    // Starts as null, so ledgerNumber is also null until the selected ledger for this account is
    // emitted.
    val ledgerState = remember(account.number, ledgerRepository) {
        ledgerRepository.getSelectedLedger(accountNumber = account.number)
    }.collectAsState(initial = null)
    // Starts as an empty list, so the toolbar shows no items until the source emits.
    val toolbarItemsState = remember(account.number, toolbarItemsUseCase) {
        toolbarItemsUseCase.getAccountItems(account.number)
    }.collectAsState(initial = emptyList())
    val property = propertyState.value
    val ledger = ledgerState.value
    val ledgerNumber = ledger?.number
    // Navigation resets to null whenever the account, property id or ledger number changes. See
    // produceNavigationState.
    val navigationState = produceNavigationState(
        account = account,
        property = property,
        ledgerNumber = ledgerNumber,
        events = events,
        authenticationRepository = authenticationRepository
    )
    // Null until the user flow emits a user.
    val user = userState(account.number, userRepository)
    // Any factory that returns null is dropped by mapNotNull, so a card can leave the dashboard
    // for the current account, property or ledger.
    val dashboardItems = dashboardStaticItems.mapNotNull {
        it.createContent(events, account, property, ledgerNumber)
    }
    // The injected Set gives no order of its own, so relativePosition alone decides where each
    // card appears.
    val orderedItems = sortDashboardItems(dashboardItems)
    // The whole dashboard counts as refreshing if at least one card is. It is false for an empty
    // list.
    val refreshing = orderedItems.any(Refreshable::isRefreshing)
    // Each field comes from this composition's collected values, so the returned state changes as
    // any source emits.
    return DashboardState.LoadedState(
        isRefreshing = refreshing,
        items = orderedItems,
        userState = user,
        toolbarItems = toolbarItemsState.value,
        navigationState = navigationState.value
    )
}

// Returns null when no user token is available
internal fun buildSessionCookie(
    domain: String,
    path: String,
    url: o_2,
    authenticationRepository: AuthenticationRepository
): InternalLink? {
    // Returns null when either userToken or its token is null. Otherwise it wraps the url, domain
    // and path with that token.
    return authenticationRepository.userToken?.token?.let { token ->
        AuthenticatedInternalLink(
            url = url,
            domain = domain,
            path = path,
            token = token
        )
    }
}

/**
 * Remembered on the item list, so sorting runs again only when the list is not equal to the
 * previous one.
 */
@Composable
private fun sortDashboardItems(
    list: List<RelativelyOrderedDashboardItem>
): List<Refreshable> = remember(list) {
    // sortedWith is stable, so items with equal relativePosition keep their set iteration order.
    // For example, positions 2, 0, 1 come out in the order 0, 1, 2, and only each item's inner
    // item is kept.
    list.sortedWith { o1, o2 ->
        compareValues(o1.relativePosition, o2.relativePosition)
    }.map(RelativelyOrderedDashboardItem::item)
}

/**
 * Returns the state object itself rather than its value, so the caller reads the latest navigation
 * event on each recomposition.
 */
@Composable
private fun produceNavigationState(
    account: Account,
    property: Property?,
    ledgerNumber: LedgerNumber?,
    events: Flow<DashboardEvent>,
    authenticationRepository: AuthenticationRepository
): State<DashboardState.NavigationEvent?> {
    // A change to the account number, property id or ledger number creates a new state holding
    // null, which discards any pending navigation event.
    val navigationState = remember(
        account.number,
        property?.id,
        ledgerNumber
    ) {
        mutableStateOf<DashboardState.NavigationEvent?>(
            value = null
        )
    }
    // navigationState is one of the keys, so a new state object cancels the old collection and
    // restarts it writing into the new state.
    LaunchedEffect(events, authenticationRepository, navigationState) {
        // Suspends for as long as the effect runs. Every event is handed to the collector, which
        // updates navigationState.
        events.collect(
            collector = NavigationStateCollector(
                navigationState = navigationState,
                authenticationRepository = authenticationRepository
            )
        )
    }
    return navigationState
}

/**
 * Returns null until the user flow emits a non-null user.
 */
@Composable
private fun userState(
    accountNumber: String,
    userRepository: UserRepository
): UserState? {
    // Subscribed once per repository, not per account. The same user stream serves every account
    // number.
    val user = remember(userRepository) {
        userRepository.observeUser()
    }.collectAsState(initial = null).value
    // Rebuilt only when the user or the account number changes, so an equal user keeps the same
    // UserState instance.
    return remember(user, accountNumber) {
        if (user != null) {
            UserState(
                userName = user.userName,
                accountNumber = accountNumber
            )
        } else {
            null
        }
    }
}
