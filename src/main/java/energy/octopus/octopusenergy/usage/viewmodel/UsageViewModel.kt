/*
 * Drives the usage screen by turning account and usage streams into screen state and user actions
 * into state changes or navigation side effects. On attach it collects the account flow, so that
 * each non-null account reloads usage and fetches the non-auth link. It also collects the usage
 * flow, mapping each value into properties for the state. Actions either update the state directly
 * (property selection, the refresh flag) or emit side effects. The non-auth link is read at the
 * moment it is needed, so linked-account features depend on that fetch having finished.
 */
package energy.octopus.octopusenergy.usage.viewmodel

import accounts.NonAuthLinkRepository
import accounts.PortfolioRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import analytics.AnalyticsScreen
import base.BaseViewModel
import dispatchers.DispatcherProvider
import energy.octopus.octopusenergy.account.entities.AccountInfo
import flows.catchException
import flows.onEachValue
import formatting.DateFormatting
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.SideEffect
import navigation.SideEffectEmitter
import navigation.ViewModelLifecycle
import platform.Logger
import platform.RemoteConfigClient
import resources.StringProvider
import usagemodel.UsageData
import usagesource.UsageRepository
import usageui.Property
import usageui.UsageState
import usageui.mapProperties
import web.WebDestination

class UsageViewModel(
    private val usageRepository: UsageRepository,
    private val portfolioRepository: PortfolioRepository,
    private val dateFormatting: DateFormatting,
    private val sideEffectEmitter: SideEffectEmitter,
    private val nonAuthLinkRepository: NonAuthLinkRepository,
    private val remoteConfigClient: RemoteConfigClient,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
    stringProvider: StringProvider
) : BaseViewModel<UsageState, UsageViewModel.Action>(
    analyticsProvider,
    dispatcherProvider,
    logger,
    stringProvider
),
    ViewModelLifecycle {

    init {
        start()
    }

    override fun onAttach() {
        super.onAttach()

        // Every account emission runs onAccountSwitch, and both collectors live in viewModelScope,
        // so they stop when that scope is cancelled.
        portfolioRepository.accountFlow()
            .onEach(::onAccountSwitch)
            .launchIn(viewModelScope)

        // flowOn moves only the upstream repository flow onto the IO dispatcher; the catch and
        // onEachValue steps still run in viewModelScope's context, where state is set.
        usageRepository.usage()
            .flowOn(dispatcherProvider.io())
            .catchException { error ->
                // Log the failure, clear pending side effects and stop the refresh indicator
                logger.logError(error)
                sideEffectEmitter.clear()
                setState(currentState().copy(isRefreshing = false))
            }
            .onEachValue { usage ->
                logUsageFlags(usage)
                showUsage(usage)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The screen view is logged to analytics when the screen detaches, not when it attaches.
     */
    override fun onDetach() {
        analyticsProvider.logScreen(AnalyticsScreen.Usage)
    }

    override fun onAction(action: Action) {
        when (action) {
            is Action.TariffDetailClicked -> {
                logger.log(action.agreementId.toString())
                sideEffectEmitter.emit(SideEffect.OpenTariffDetail(action.agreementId))
            }
            is Action.PropertyClicked -> setState(currentState().copy(selectedProperty = action.property))
            is Action.MeterReadingsClicked -> {
                analyticsProvider.logEvent(AnalyticsEvent.MeterReadingsClicked)
                sideEffectEmitter.emit(SideEffect.OpenMeterReadings(action.propertyId))
            }
            is Action.AddMeterReadingClicked -> addMeterReading(action.mpxn)
            is Action.MeterReadingsHistoryClicked -> openMeterReadingsHistory()
            is Action.Refresh -> {
                // The flag is cleared only by showUsage or by the error handler above, so a
                // refresh that makes the usage flow neither emit nor fail leaves the indicator
                // showing.
                setState(currentState().copy(isRefreshing = true))
                portfolioRepository.loadAccounts(viewModelScope, true)
                // Usage is reloaded for whatever account number is current at this moment, with
                // refresh set to true, unlike the false used on an account switch.
                loadUsage(portfolioRepository.currentAccountNumber(), true)
            }
        }
    }

    /**
     * A null account does nothing and returns null; the Unit result only marks that both loads
     * were started.
     */
    private fun onAccountSwitch(account: AccountInfo?): Unit? {
        if (account == null) return null
        loadUsage(account.accountNumber, false)
        nonAuthLinkRepository.fetchLink(account.accountNumber, viewModelScope)
        return Unit
    }

    override fun initialState(): UsageState = UsageState.initial(stringProvider)

    private fun logUsageFlags(usage: UsageData) {
        logger.log("Has properties -> ${usage.hasProperties}")
        logger.log("Has meters -> ${usage.hasMeters}")
        logger.log("Has smart meters -> ${usage.hasSmartMeters}")
        logger.log("Has dumb meters -> ${usage.hasDumbMeters}")
    }

    private fun showUsage(usage: UsageData) {
        val account = nonAuthLinkRepository.currentLink().data
        // The account counts as linked only when the current link has data with a non-null
        // accountId; a link with no data counts as unlinked.
        val isLinked = account?.accountId != null
        val properties = usage.mapProperties(dateFormatting, isLinked, stringProvider)
        setState(
            currentState().copy(
                isLoading = false,
                isRefreshing = false,
                properties = properties,
                selectedProperty = properties.firstOrNull()
            )
        )
    }

    private fun addMeterReading(mpxn: String) {
        analyticsProvider.logEvent(AnalyticsEvent.AddMeterReadingClicked)
        // When the remote flag is on, the native screen opens with the given mpxn; otherwise the
        // mpxn is not used.
        if (remoteConfigClient.isEnabled("useNativeMeterReadings")) {
            sideEffectEmitter.emit(SideEffect.OpenAddMeterReading(mpxn))
        } else {
            // Without the native flow, the linked account's web form is opened instead
            val account = nonAuthLinkRepository.currentLink().data
            // With no link data or no account number, nothing opens, although the analytics click
            // was already logged.
            account?.accountNumber?.let { accountNumber ->
                sideEffectEmitter.emit(
                    SideEffect.OpenAddMeterReadingWeb(
                        WebDestination.AddMeterReading(stringProvider, accountNumber = accountNumber)
                    )
                )
            }
        }
    }

    private fun openMeterReadingsHistory() {
        // History needs a linked accountId; without it the click is silently ignored. Only the
        // built URL string is passed on.
        val accountId = nonAuthLinkRepository.currentLink().data?.accountId
        accountId?.let {
            sideEffectEmitter.emit(
                SideEffect.OpenMeterReadingsHistory(
                    WebDestination.MeterReadingsHistory(stringProvider, accountId = accountId).url
                )
            )
        }
    }

    /**
     * Both callers pass an account number here as propertyId, which is forwarded unchanged to the
     * repository.
     */
    private fun loadUsage(propertyId: String, refresh: Boolean) {
        usageRepository.load(propertyId, viewModelScope, refresh)
    }

    /**
     * onAction's when handles each of these six actions, so adding a subclass requires a new
     * branch there.
     */
    sealed class Action {
        data class MeterReadingsClicked(val propertyId: String) : Action()

        data class TariffDetailClicked(val agreementId: Int) : Action()

        data class PropertyClicked(val property: Property) : Action()

        data class AddMeterReadingClicked(val mpxn: String) : Action()

        object MeterReadingsHistoryClicked : Action()

        object Refresh : Action()
    }
}
