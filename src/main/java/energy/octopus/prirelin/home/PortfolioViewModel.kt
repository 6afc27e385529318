/*
 * Holds the portfolio screen's state: the user's accounts with formatted balances and properties,
 * the current account, and smart-tariff state for the logged-in account. On attach it collects the
 * account list from portfolioRepository, turns each emission into display items, and picks the
 * current account by the repository's selected number, choosing the first account when none is
 * selected. It also watches the selected account to refresh account data, and each account that
 * accountRepository emits fills ioState. A switch-account action only writes the number to
 * portfolioRepository; this class never sets currentAccount directly for it.
 */
package energy.octopus.prirelin.home

import accounts.AccountRepository
import analytics.AnalyticsProvider
import auth.UserTokenRepository
import core.ScopeOwner
import core.SideEffectEmitter
import dispatchers.DispatcherProvider
import energy.octopus.prirelin.home.Account
import entities.AccountList
import flows.doOnEach
import flows.doOnError
import flows.doOnStart
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import platform.CurrencyFormatter
import platform.Logger
import platform.RemoteConfigClient
import portfolio.PortfolioRepository
import strings.StringKeys
import strings.StringProvider
import viewmodel.BaseViewModel

internal class PortfolioViewModel(
    private val sideEffectEmitter: SideEffectEmitter,
    private val portfolioRepository: PortfolioRepository,
    private val accountRepository: AccountRepository,
    private val userTokenRepository: UserTokenRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val remoteConfigClient: RemoteConfigClient,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
    stringProvider: StringProvider
) :
    BaseViewModel<PortfolioViewModel.ViewState, PortfolioViewModel.Action>(analyticsProvider, dispatcherProvider, logger, stringProvider), ScopeOwner {

    init {
        initialize()
    }

    /**
     * Balances are formatted here, so the view gets display strings. A null properties list
     * becomes empty, so the view never sees null.
     */
    private fun AccountList.toAccountItems() = accounts.map { account ->
        ViewState.Account(
            accountNumber = account.accountNumber,
            balance = currencyFormatter.format(account.balance),
            properties = account.properties?.map { property ->
                ViewState.Account.Property(property.address, property.postCode)
            } ?: emptyList()
        )
    }

    private fun accountLoaded(account: Account) {
        // Looks up the current account in state.accountList, which only the account-list collector
        // fills. If that list is still empty, currentAccount is set to null, replacing any earlier
        // value.
        val accountItem = findAccount(state.accountList, portfolioRepository.selectedAccountNumber())
        // The tokens are read once per account emission; a later token change is not picked up
        // until the next account arrives.
        val token = userTokenRepository.userToken.value
        val ioState = ViewState.IntelligentOctopusState(
            accountNumber = account.number,
            isIOEnabled = account.isIOEnabled,
            isOnIOTariff = account.isOnIOTariff,
            accessToken = token?.accessToken,
            refreshToken = token?.refreshToken,
            excludedBrands = remoteConfigClient.getString("intelligentOctopusExcludedBrands").split(",")
        )
        setState(
            state.copy(currentAccount = accountItem, ioState = ioState)
        )
    }

    private fun findAccount(list: List<ViewState.Account>, accountNumber: String): ViewState.Account? {
        return list.firstOrNull { it.accountNumber == accountNumber }
    }

    private fun subscribeToAccountData() {

        // flowOn moves only the upstream work to the io dispatcher; accountLoaded and the error
        // handler run in scope. Errors here are only logged, with no error side effect.
        accountRepository.observeAccount()
            .flowOn(dispatcherProvider.io())
            .doOnEach(::accountLoaded)
            .doOnError { exception ->
                logger.log(exception.message ?: "")
            }
            .launchIn(scope)

        // Null selections are skipped; each non-null selection asks accountRepository to refresh
        // that account's data.
        portfolioRepository.observeSelectedAccount()
            .onEach { account ->
                // load the logged in user account for the selected account
                account?.let {
                    accountRepository.refreshAccount(it.accountNumber, scope)
                }
            }.launchIn(scope)
    }

    /**
     * The state is not touched here.
     */
    private fun selectAccount(accountNumber: String) {
        portfolioRepository.setSelectedAccountNumber(accountNumber)
    }

    /**
     * Starts in the loading state with no accounts and a null ioState.
     */
    override fun createInitialState(): ViewState {
        return ViewState(
            commonStrings = PortfolioCommonStrings.create(stringProvider),
            currentAccount = null,
            accountList = emptyList(),
            isLoading = true
        )
    }

    override fun dispatch(action: Action) {
        when (action) {
            is Action.SwitchAccountClicked -> selectAccount(action.accountNumber)
        }
    }

    override fun onAttach() {
        super.onAttach()

        // The collector is set up on attach, before the refresh below is requested.
        portfolioRepository.observeAccountList()
            .flowOn(dispatcherProvider.io())
            .doOnStart {
                // Runs before the first emission, so the spinner shows even if earlier state had
                // cleared it.
                setState(state.copy(isLoading = true))
            }
            .doOnEach { accounts ->
                val list = accounts.toAccountItems()
                // show the account matching the selected account number as the current one
                val currentAccount = findAccount(list, portfolioRepository.selectedAccountNumber())
                // The common strings are rebuilt on every emission, so they follow
                // stringProvider's values at that moment.
                setState(
                    state.copy(
                        commonStrings = PortfolioCommonStrings.create(stringProvider),
                        currentAccount = currentAccount,
                        accountList = list,
                        isLoading = false,
                    )
                )

                // If portfolioRepository has no account set, set it to the first one
                val currentAccountNumber = portfolioRepository.selectedAccountNumber()
                // Example: the selected number is empty and the accounts are [A1, A2], so A1 is
                // selected. The state set just above still has a null currentAccount.
                if (currentAccountNumber.isEmpty()) {
                    selectAccount(accounts.accounts.first().accountNumber)
                }
            }
            .doOnError { error ->
                setState(state.copy(isLoading = false))
                logger.logException(error)
                sideEffectEmitter.showError()
            }
            .launchIn(scope)

        // Starts the selected-account and account-data collectors after the list collector.
        subscribeToAccountData()

        // get latest account info
        portfolioRepository.refreshAccounts(scope)
    }

    override fun onDetach() {
    }

    data class ViewState(
        val commonStrings: PortfolioCommonStrings,
        val currentAccount: Account?,
        val accountList: List<Account>,
        val isLoading: Boolean,
        val ioState: IntelligentOctopusState? = null
    ) : BaseViewModel.State {
        /**
         * The display form of one account: the balance is already a formatted string.
         */
        data class Account(
            val accountNumber: String,
            val balance: String,
            val properties: List<Property>
        ) {
            data class Property(
                val address: String,
                val postCode: String
            )
        }

        /**
         * Built fresh in accountLoaded from the account, the user's tokens and remote config.
         */
        data class IntelligentOctopusState(
            var accountNumber: String,
            var isIOEnabled: Boolean,
            var isOnIOTariff: Boolean,
            var accessToken: String?,
            var refreshToken: String?,
            var excludedBrands: List<String>
        )
    }

    data class PortfolioCommonStrings(
        val accountBalanceString: String,
        val propertiesString: String,
        val noPropertyString: String,
        val accountNumberCopied: String
    ) {
        companion object {
            /**
             * Resolves each string by its key from the provider at the time of the call.
             */
            fun create(stringProvider: StringProvider): PortfolioCommonStrings {
                return PortfolioCommonStrings(
                    stringProvider.getString(StringKeys.accountBalance),
                    stringProvider.getString(StringKeys.properties),
                    stringProvider.getString(StringKeys.noProperty),
                    stringProvider.getString(StringKeys.accountNumberCopied)
                )
            }
        }
    }

    /**
     * SwitchAccountClicked is the only action, and dispatch routes it to selectAccount.
     */
    sealed class Action {
        data class SwitchAccountClicked(val accountNumber: String) : Action()
    }
}
