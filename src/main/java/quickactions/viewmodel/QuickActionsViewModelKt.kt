/*
 * Builds the quick actions view state inside Compose from an event flow and a device loader. The
 * item list comes from DeviceLister, is remembered against its inputs, and is collected as state
 * starting from an empty list. Navigation state sits in remembered state that a long-running
 * effect updates: click events set it through QuickActionResolver and NavigationFinished clears
 * it. Both values are combined into one QuickActionsViewState on each composition.
 */
package quickactions.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.analytics4.AnalyticsProvider
import app.devices.DeviceLister
import app.devices2.Device
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import ledger.model.LedgerNumber
import quickactions.NavigationState
import quickactions.QuickActionEvent
import quickactions.QuickActionResolver
import quickactions.QuickActionsViewState

/**
 * Public entry point that delegates all arguments unchanged to the private builder.
 */
@Composable
fun viewState(
    events: Flow<QuickActionEvent>,
    account: Account,
    property: Property?,
    devices: List<Device>?,
    quickActions: DeviceLister,
    quickActionsNavigation: QuickActionResolver,
    analyticsProvider: AnalyticsProvider,
    ledgerNumber: LedgerNumber?,
): QuickActionsViewState = createViewState(
    events, account, property, devices, quickActions, quickActionsNavigation, analyticsProvider, ledgerNumber
)

@Composable
private fun createViewState(
    events: Flow<QuickActionEvent>,
    account: Account,
    property: Property?,
    devices: List<Device>?,
    quickActions: DeviceLister,
    quickActionsNavigation: QuickActionResolver,
    analyticsProvider: AnalyticsProvider,
    ledgerNumber: LedgerNumber?,
): QuickActionsViewState {
    // A null list and an empty list both count as having no devices. Only presence is passed on,
    // so going from 2 devices to 3 does not change this key and does not reload.
    val hasDevices = !(devices.isNullOrEmpty())

    // The loader's flow is rebuilt only when one of these keys changes. Until the flow emits,
    // collectAsState supplies listOf(), so items start empty.
    val items = remember(account, ledgerNumber, property, quickActions, hasDevices) {
        quickActions.loadDevices(account, ledgerNumber, property, hasDevices)
    }.collectAsState(listOf())

    val navigationState = events.produceNavigationState(
        account, property, quickActionsNavigation, analyticsProvider, ledgerNumber
    )

    return QuickActionsViewState(
        items = items.value,
        navigationState = navigationState
    )
}

@Composable
private fun Flow<QuickActionEvent>.produceNavigationState(
    account: Account,
    property: Property?,
    quickActionsNavigation: QuickActionResolver,
    analyticsProvider: AnalyticsProvider,
    ledgerNumber: LedgerNumber?,
): NavigationState? {
    // This remember has no keys, so the state survives recompositions and begins as null, meaning
    // no pending navigation.
    val state = remember {
        mutableStateOf<NavigationState?>(null)
    }

    val currentResolver = rememberUpdatedState(quickActionsNavigation)
    val currentAnalyticsProvider = rememberUpdatedState(analyticsProvider)
    val currentLedgerNumber = rememberUpdatedState(ledgerNumber)

    // Collection restarts only when the event flow, account or property changes. The running
    // collector reads the latest ledger number, resolver and analytics provider on each click.
    LaunchedEffect(this, account, property) {
        collect { event ->
            when (event) {
                is QuickActionEvent.NavigationFinished -> {
                    // Resetting to null lets the caller see that no navigation is pending until
                    // the next click.
                    state.value = null
                }

                is QuickActionEvent.Clicked -> {
                    // Each click replaces whatever navigation state was there before; it does not
                    // queue behind it.
                    state.value = currentResolver.value.resolve(
                        account, property, event.action, currentAnalyticsProvider.value, currentLedgerNumber.value
                    )
                }

                is QuickActionEvent.Refresh -> Unit
            }
        }
    }

    // Reading state.value during composition subscribes this composable, so each new value set by
    // the collector triggers recomposition.
    return state.value
}
