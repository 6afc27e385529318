/*
 * Builds the account/ledger picker's view state inside composition. buildViewState collects the
 * picker options, the current account, and that account's property and selected ledger as Compose
 * state, and reduces them through selectState and sortAndSelect on every change. A LaunchedEffect
 * feeds selection events back into the account, ledger and property repositories, whose flows then
 * update the same state. Screen tracking runs alongside, bound to the platform lifecycle.
 */
package accountpicker.viewmodel

import account.AccountRepository
import account.model.Account
import account.picker.LedgerPickerAccount
import accountpicker.usecase.AccountListProvider
import accountpicker.usecase.RefreshLedgerPickerUseCase
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.property3.Property
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import repository.LedgerRepository
import ledger.model.Ledger

/**
 * Must be called from a composable; it passes every dependency straight through to buildViewState.
 */
@Composable
internal fun viewState(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    ledgerRepository: LedgerRepository,
    accountListProvider: AccountListProvider,
    refreshLedgerPicker: RefreshLedgerPickerUseCase,
    analytics: AnalyticsProvider,
    events: Flow<AccountPickerLedgerViewModel.Event>,
): AccountPickerLedgerViewModel.ViewState =
    buildViewState(
        accountRepository = accountRepository,
        propertyRepository = propertyRepository,
        ledgerRepository = ledgerRepository,
        accountListProvider = accountListProvider,
        refreshLedgerPicker = refreshLedgerPicker,
        analytics = analytics,
        events = events,
    )

/**
 * Callers ensure the list is non-empty and all three selections are non-null.
 */
private fun List<LedgerPickerAccount>.sortAndSelect(
    selectedAccount: Account,
    selectedProperty: Property,
    selectedLedger: Ledger,
): AccountPickerLedgerViewModel.ViewState.OptionsLoaded {
    // Always put the selected account at the top
    val sortedOptions =
        sortedWith { a, b ->
            compareValues(b.account.number == selectedAccount.number, a.account.number == selectedAccount.number)
        }
    // Options are flattened from the unsorted receiver; the match below depends only on content,
    // not on order.
    val options = this.flatMap { it.options }
    // Null when no option has the same account number, ledger type and property id, so the list
    // still shows with nothing highlighted.
    val selectedOption = options.firstOrNull {
        it.account.number == selectedAccount.number &&
            it.ledgerType == selectedLedger.type &&
            it.propertyId == selectedProperty.id
    }
    // The sort is stable and puts only matching accounts first. For accounts [X, Y, Z] with Y
    // selected, compareValues(true, false) places Y ahead, giving [Y, X, Z].
    return AccountPickerLedgerViewModel.ViewState.OptionsLoaded(
        accounts = sortedOptions,
        selectedOption = selectedOption,
    )
}

private fun List<LedgerPickerAccount>.selectState(
    selectedAccount: Account?,
    selectedProperty: Property?,
    selectedLedger: Ledger?,
): AccountPickerLedgerViewModel.ViewState {
    return when {
        // An empty list means options have not arrived yet. A null selection means a flow has not
        // emitted yet, so both show Loading rather than a partial state.
        isEmpty() || selectedProperty == null || selectedAccount == null || selectedLedger == null ->
            AccountPickerLedgerViewModel.ViewState.Loading

        else ->
            sortAndSelect(
                selectedAccount = selectedAccount,
                selectedProperty = selectedProperty,
                selectedLedger = selectedLedger,
            )
    }
}

@Composable
private fun produceOptions(
    accountListProvider: AccountListProvider,
    refreshLedgerPicker: RefreshLedgerPickerUseCase,
): State<List<LedgerPickerAccount>> {
    // Keyed on the use case, so refresh runs once per instance and runs again only if a different
    // instance is passed.
    LaunchedEffect(refreshLedgerPicker) { refreshLedgerPicker.refresh() }
    // remember keeps one flow per provider across recompositions. The emptyList initial value
    // keeps the state at Loading until the first emission.
    val options =
        remember(accountListProvider) { accountListProvider() }
            .collectAsState(initial = emptyList())
    return options
}

@Composable
private fun trackAnalytics(analytics: AnalyticsProvider) {
    val lifecycle = currentPlatformLifecycle()
    // Restarted only when the lifecycle object changes.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analytics.trackScreen(AnalyticsScreen.AccountLedgerPicker)
        }
    }
}

@Composable
private fun buildViewState(
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    ledgerRepository: LedgerRepository,
    accountListProvider: AccountListProvider,
    refreshLedgerPicker: RefreshLedgerPickerUseCase,
    analytics: AnalyticsProvider,
    events: Flow<AccountPickerLedgerViewModel.Event>,
): AccountPickerLedgerViewModel.ViewState {
    trackAnalytics(analytics)

    val options = produceOptions(accountListProvider, refreshLedgerPicker)

    val selectedAccount =
        remember(accountRepository) { accountRepository.observeCurrentAccount() }
            .collectAsState(initial = null)

    val selectedProperty =
        remember(accountRepository, propertyRepository) {
            // filterNotNull holds the property at null until an account exists. flatMapLatest
            // drops the previous account's property flow when the account changes.
            accountRepository.observeCurrentAccount().filterNotNull().flatMapLatest {
                propertyRepository.observeProperty(it.number)
            }
        }.collectAsState(initial = null)

    val selectedLedger =
        remember(accountRepository, ledgerRepository) {
            // Follows the current account the same way as the property flow, so the ledger always
            // belongs to the current account.
            accountRepository.observeCurrentAccount().filterNotNull().flatMapLatest {
                ledgerRepository.getSelectedLedger(it.number)
            }
        }.collectAsState(initial = null)

    LaunchedEffect(
        events,
        accountRepository,
        ledgerRepository,
        analytics,
        propertyRepository,
    ) {
        // collectLatest cancels the handling of an earlier event if a newer one arrives while it
        // is still suspended.
        events.collectLatest { event ->
            when (event) {
                is AccountPickerLedgerViewModel.Event.OptionSelected -> {
                    // The repositories are updated in this order: account, ledger type, property.
                    // Their flows then drive the selected state back into this view state.
                    analytics.sendEvent(AnalyticsEvent.AccountPropertyChanged)
                    // set selected account
                    accountRepository.selectAccount(event.item.account)
                    // set selected ledger
                    ledgerRepository.setSelectedLedgerType(event.item.ledgerType)
                    // set selected property
                    propertyRepository.selectProperty(event.item.propertyId)
                }
            }
        }
    }

    // The keys are State holders that stay the same across recompositions. derivedStateOf
    // recomputes when any .value it reads changes.
    return remember(options, selectedAccount, selectedProperty, selectedLedger) {
        derivedStateOf {
            options.value.selectState(
                selectedAccount = selectedAccount.value,
                selectedProperty = selectedProperty.value,
                selectedLedger = selectedLedger.value,
            )
        }
    }.value
}
