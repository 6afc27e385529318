/*
 * Builds the switchboard view state during composition from two pieces of remembered state. One
 * effect collects the event flow through SwitchboardEventCollector and writes the navigation
 * target. Another reads the current account once: it switches the screen from Loading to ShowModal
 * when an account exists, and it falls back to home navigation if the read fails. Both producers
 * share the navigation state, so it has to be created before the screen state.
 */
package prirelin.switchboard

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardEvent
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardNavigationState
import prirelin.switchboard.SwitchboardScreenViewModel.SwitchboardScreenState
import prirelin.switchboard.SwitchboardScreenViewModel.ViewState

@Composable
fun produceViewState(
    events: Flow<SwitchboardEvent>,
    accountRepository: AccountRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): ViewState {
    return buildViewState(
            events,
            accountRepository,
            analyticsProvider,
            logger
        )
}

@Composable
private fun produceNavigationState(
    events: Flow<SwitchboardEvent>,
    analyticsProvider: AnalyticsProvider
): MutableState<SwitchboardNavigationState?> {
    val navigationState = remember {
        mutableStateOf<SwitchboardNavigationState?>(null)
    }

    // Collection restarts if the event flow or analytics provider instance changes. Events are
    // handled sequentially, each one finishing before the next is taken.
    LaunchedEffect(events, analyticsProvider) {
        events.collect(
            SwitchboardEventCollector(
                analyticsProvider = analyticsProvider,
                navigationState = navigationState
            )
        )
    }

    return navigationState
}

@Composable
private fun produceScreenState(
    accountRepository: AccountRepository,
    navigationState: MutableState<SwitchboardNavigationState?>,
    logger: AppLogger
): State<SwitchboardScreenState> {
    val screenState = remember {
        mutableStateOf(SwitchboardScreenState.Loading)
    }

    // Keyed on the remembered screenState, whose identity does not change, so this effect runs
    // once for each repository instance.
    LaunchedEffect(accountRepository, screenState) {
        try {
            // Only the first emitted account is taken. A null account leaves the screen in
            // Loading.
            val account = accountRepository.observeCurrentAccount().first()
            if (account != null) {
                screenState.value = SwitchboardScreenState.ShowModal
            }
        } catch (cause: Throwable) {
            logger.logError(cause)
            // Cancellation is logged and then rethrown, so the effect stops without redirecting to
            // home.
            if (cause is CancellationException) throw cause
            // Couldn't load the current account, so let them go back to the dashboard
            navigationState.value = SwitchboardNavigationState.HomeNavigation
        }
    }

    return screenState
}

@Composable
private fun buildViewState(
    events: Flow<SwitchboardEvent>,
    accountRepository: AccountRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger
): ViewState {
    val navigationState = produceNavigationState(events, analyticsProvider)
    val screenState = produceScreenState(accountRepository, navigationState, logger)
    // Reading both values here subscribes this composition to them, so a change to either one
    // recomposes and yields a fresh ViewState.
    return ViewState(screenState.value, navigationState.value)
}
