/*
 * Drives an account-and-property picker screen as a Compose state producer. It combines the
 * current account, the picker options and the stored property into one view state, and turns
 * selection events back into repository writes. Collecting the options flow triggers a refresh.
 * The selected option is recomputed whenever the account, the options or the observed property
 * change. The state stays Initial until at least one option arrives, then becomes OptionsLoaded
 * with the selected option's account sorted first.
 */
package accountpicker.viewmodel

import account.AccountRepository
import account.model.Account
import account.picker.EvreLioAccount
import account.picker.EvreLioAccount.EvreLioState
import accountpicker.usecase.LedgerPickerOptionsSource
import accountpicker.usecase.PickerRefresher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.LocalPlatformLifecycle
import app.mvi.repeat
import app.property4.PropertyRepository
import app.property3.Property
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

class AccountPickerPropertyViewModel(
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val getOptions: LedgerPickerOptionsSource,
    private val refresh: PickerRefresher,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) :
    ComposeViewModel<AccountPickerPropertyViewModel.AccountPickerEvent, AccountPickerPropertyViewModel.AccountPickerState>() {

    @Composable
    override fun viewState(events: Flow<AccountPickerEvent>) = run {
        // Kept across recompositions and only overwritten while options exist, so an options list
        // that later turns empty leaves the last OptionsLoaded value in place.
        var viewState by remember { mutableStateOf<AccountPickerState>(AccountPickerState.Initial) }

        val lifecycleOwner = LocalPlatformLifecycle

        LaunchedEffect(lifecycleOwner) {
            lifecycleOwner.repeat {
                analyticsProvider.trackScreen(AnalyticsScreen.AccountEvreLio)
            }
        }

        val accountState = remember(accountRepository) {
            accountRepository.observeCurrentAccount()
        }.collectAsState(null)

        val accountsState: State<List<EvreLioAccount>> = remember(getOptions) {
            getOptions()
                .onStart {
                    try {
                        refresh.refresh()
                    } catch (e: DomainException) {
                        logger.reportError(e)
                    }
                }
        }.collectAsState(listOf())

        val account: Account? by accountState

        val accounts: List<EvreLioAccount> by accountsState

        // Keyed on the account and options, so a new SelectedOptionFlow built from the current
        // option list replaces the old one. With no current account it emits a single null.
        val selectedOptionState = remember(propertyRepository, account, accounts) {
            if (account == null) flowOf(null) else createSelectedOptionFlow(
                account = account!!,
                accounts = accounts
            )
        }.collectAsState(null)

        // Keyed on the selected option, so the sort is rebuilt when the selection changes;
        // derivedStateOf also recomputes when the options list it reads changes.
        val sortedState: State<List<EvreLioAccount>> = remember(
            selectedOptionState.getSelectedOption(),
        ) {
            derivedStateOf { sortAccounts(accountsState, selectedOptionState) }
        }

        if (accountsState.getAccounts().isNotEmpty()) {
            viewState = AccountPickerState.OptionsLoaded(
                accounts = sortedState.getLoadedAccounts(),
                selectedOption = selectedOptionState.getSelectedOptionValue()
            )
        }

        LaunchedEffect(events) {
            // collectLatest cancels the handling of an earlier event if it is still suspended when
            // a new one arrives. The account is always written first, then the property is set, or
            // cleared for an Empty option; only a Property choice sends the analytics event.
            events.collectLatest { event ->
                when (event) {
                    is AccountPickerEvent.OptionSelected -> {
                        accountRepository.selectAccount(event.item.account)

                        when (val item = event.item) {
                            is EvreLioState.Property -> {
                                analyticsProvider.sendEvent(AnalyticsEvent.AccountPropertyChanged)
                                propertyRepository.selectProperty(item.propertyId)
                            }
                            is EvreLioState.Empty -> {
                                propertyRepository.selectProperty(null)
                            }
                        }
                    }
                }
            }
        }

        viewState
    }

    // Puts the account of the selected option first.
    private fun sortAccounts(
        accounts: State<List<EvreLioAccount>>,
        selectedOption: State<EvreLioState?>
    ): List<EvreLioAccount> {
        // Booleans order false before true, and right is passed before left, so options whose
        // account number matches the selection sort first. Example: A, B, C with B selected gives
        // compareValues(false, true) < 0 for left B, right A, so the result is B, A, C. sortedWith
        // is stable, so the others keep their order, and with no selection the list is unchanged.
        return accounts.getAccounts()
            .sortedWith { left, right ->
                compareValues(
                    right.account.number == selectedOption.getSelectedOption()?.account?.number,
                    left.account.number == selectedOption.getSelectedOption()?.account?.number
                )
            }
    }

    private fun State<List<EvreLioAccount>>.getAccounts(): List<EvreLioAccount> {
        return this.value
    }

    private fun State<List<EvreLioAccount>>.getLoadedAccounts(): List<EvreLioAccount> {
        return this.value
    }

    private fun createSelectedOptionFlow(
        account: Account,
        accounts: List<EvreLioAccount>
    ): Flow<EvreLioState?> {
        // The options of all accounts are flattened into one list, which SelectedOptionFlow
        // searches in that order.
        return SelectedOptionFlow(
            flow = propertyRepository.observeProperty(account.number),
            account = account,
            accounts = accounts.map { it.options }.flatten(),
        )
    }

    private class SelectedOptionFlow(
        private val flow: Flow<Property?>,
        private val account: Account,
        private val accounts: List<EvreLioState>,
    ) : Flow<EvreLioState?> {

        override suspend fun collect(collector: FlowCollector<EvreLioState?>) {
            // For each property emission, emits the first option in the list that matches. That is
            // a Property option whose id equals the property's id, or an Empty option of the
            // current account, whichever comes first; it emits null if none match.
            flow.collect { property ->
                val selectedValue = accounts.firstOrNull { account ->
                    when (account) {
                        is EvreLioState.Property -> account.propertyId == property?.id
                        is EvreLioState.Empty -> account.account.number == this.account.number
                    }
                }

                collector.emit(selectedValue)
            }
        }
    }

    private fun State<EvreLioState?>.getSelectedOptionValue(): EvreLioState? {
        return this.value
    }

    private fun State<EvreLioState?>.getSelectedOption(): EvreLioState? {
        return getSelectedOptionValue()
    }

    sealed class AccountPickerState {

        object Initial : AccountPickerState()

        data class OptionsLoaded(
            val accounts: List<EvreLioAccount>,
            val selectedOption: EvreLioState?,
        ) : AccountPickerState()
    }

    sealed class AccountPickerEvent {

        /**
         * Carries the picked option. Its account is always selected, and its variant decides
         * whether a property is set or cleared.
         */
        data class OptionSelected(val item: EvreLioState) : AccountPickerEvent()
    }
}
