/*
 * Drives a dashboard screen by watching the selected account, fanning out into many repository and
 * use-case flows, merging their latest values into one DashboardData per emission and turning that
 * into an ordered card list in ViewState. Three collectors start in init: prepay balance
 * refreshes, the main card pipeline and toolbar items. All three restart through flatMapLatest
 * whenever the selected account changes. User input arrives as Action values through handleAction,
 * which records analytics and either sets a NavigationState at once or launches a coroutine that
 * first reads the current account. NavigationState works as a one-shot request: the screen sends
 * NavigationFinished to reset it to Root. The shared actionFlow carries pull-to-refresh events
 * into each smart meter booking presenter created by loadSmartMeterInterest.
 */
package energy.octopus.prirelin.dashboard

import energy.octopus.network.model.LordeRioStatus
import energy.octopus.network.model.LatestNews
import energy.octopus.network.model.MaximumRefund

import account.AccountRepository
import accountmodel.Account
import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import analytics.AnalyticsScreen
import app.cash.molecule.RecompositionMode
import app.cash.molecule.moleculeFlow
import appbar.ToolbarItem
import backend.ScreenParam
import balance.CurrentBalanceUseCase
import billing.BillingRepository
import booking.BookSmartMeterEvent
import booking.BookSmartMeterModel
import booking.BookSmartMeterPresenter
import cards.BalanceCard
import cards.SubmitMeterReadingOption
import dispatchers.DispatcherProvider
import errors.logException
import errors.toLogMessage
import exceptions.NetworkException
import lorderio.FetchLordeRioStatus
import lorderio.GetLordeRioLink
import lorderio.GetLordeRioStatus
import featureflags.FeatureFlagManager
import flags.FanClubFlag
import flags.LatestNewsFlag
import flags.NoticeBoardFlag
import flags.OctoplusCardFlag
import flags.OctoplusFlag
import flags.OptionalCardFlag
import flags.PrepayFlag
import intelligentoctopus.GetIntelligentOctopusSignupCards
import iosignup.ShowIOSignup
import ledger.LedgerRepository
import links.FuelType
import links.Link
import links.Url
import links.WebLink
import listitems.ListItemViewState
import listitems.analyticsName
import listitems.createBalanceCards
import logging.Logger
import meters.MeterId
import money.MoneyFormatter
import news.LatestNewsRepository
import notice.Notice
import noticeboard.NoticeBoardRepository
import prepay.PrepayRepository
import prepaymeter.PrepayMeter
import prompts.InformationPrompt
import prompts.InformationPromptRepository
import property.PropertyRepository
import propertymodel.Property
import refund.RequestRefundRepository
import resources.Strings
import smartmeter.AccountHasSmartMeterUseCase
import support.GetSupportExperience
import supportmodel.SupportExperience
import text.formattedText
import toast.ToastMessage
import toolbar.ToolbarItems
import uitext.UiText
import uitext.plainText
import uitext.resourceText
import usecases.GetBalanceCards
import usecases.GetQuickActions
import usecases.GetReferrals
import usecases.GetSubmitMeterReading
import usecases.Referral
import usecases.SavingSessionsDashboardCardUseCase
import user.UserRepository
import usermodel.User
import viewmodel.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import mobile.kraken.dashboard.model.FirebasePromptArticle

/**
 * The last three constructor parameters are handed to BaseViewModel and read back through
 * analytics(), scope() and logger(). Every other dependency is kept as a private field.
 */
class DashboardViewModel(
    private val ledgerRepository: LedgerRepository,
    private val balanceCards: GetBalanceCards,
    private val userRepository: UserRepository,
    private val noticeBoardRepository: NoticeBoardRepository,
    private val accountRepository: AccountRepository,
    private val latestNewsRepository: LatestNewsRepository,
    private val talreVexRepository: InformationPromptRepository,
    private val submitMeterReading: GetSubmitMeterReading,
    private val propertyRepository: PropertyRepository,
    private val prepayRepository: PrepayRepository,
    private val moneyFormatter: MoneyFormatter,
    private val featureFlagManager: FeatureFlagManager,
    private val showIOSignup: ShowIOSignup,
    private val supportExperience: GetSupportExperience,
    private val accountHasSmartMeterUseCase: AccountHasSmartMeterUseCase,
    private val getIntelligentOctopusSignupCards: GetIntelligentOctopusSignupCards,
    private val referrals: GetReferrals,
    private val fetchLordeRioStatus: FetchLordeRioStatus,
    private val lordeRioStatus: GetLordeRioStatus,
    private val getLordeRioLink: GetLordeRioLink,
    private val quickActionsUseCase: GetQuickActions,
    private val billingRepository: BillingRepository,
    private val requestRefundRepository: RequestRefundRepository,
    private val currentBalanceUseCase: CurrentBalanceUseCase,
    private val bookSmartMeterFactory: BookSmartMeterPresenter.Factory,
    private val toolbarItems: ToolbarItems,
    private val zenvoLorDashboardCardUseCase: SavingSessionsDashboardCardUseCase,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<DashboardViewModel.ViewState, DashboardViewModel.Action>(
    analyticsProvider,
    dispatcherProvider,
    logger
) {

    // Refresh events for the smart meter booking presenter
    private val actionFlow = MutableSharedFlow<BookSmartMeterEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    // Both subscriptions start at construction, so loading runs before the first onShow. Each
    // calls selectedAccount() and collects it separately.
    init {
        subscribeToDashboardData()
        subscribeToAccountChanges()
    }

    // The initial state is an all-default ViewState: empty lists, Root navigation and no toast.
    override fun initialState(): ViewState = ViewState.initial()

    override fun onHide() {
        // No-op implementation
    }

    // Runs on every show, so the screen event and both fetches repeat each time the dashboard
    // reappears. The news fetch and the notice fetch run in sequence inside one try. If the news
    // fetch throws a NetworkException, fetchNotice is not reached on that show.
    override fun onShow() {
        analytics().trackScreen(AnalyticsScreen.Dashboard)
        scope().launch {
            try {
                latestNewsRepository.fetchLatestNews()
                fetchNotice()
            } catch (ex: NetworkException) {
                logError(ex)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        logger().log("DashboardViewModel was cleared")
    }

    // Only the onShow catch uses this helper. Other handlers call logger() directly.
    private fun logError(throwable: Throwable) {
        logger().logException(throwable)
    }

    // Pull-to-refresh handler. tryEmit never suspends. With a buffer of one and DROP_LATEST, a
    // refresh sent while an earlier one is still unconsumed is discarded. Because fetchLedgers
    // launches its own coroutine, manualRefresh can go back to false before the ledger request has
    // finished.
    private fun onRefresh() {
        actionFlow.tryEmit(BookSmartMeterEvent.Refresh)
        scope().launch {
            setState { it.copy(manualRefresh = true) }
            // firstOrNull reads the current account once. When it is null, the ledger fetch is
            // skipped but the prepay fetch below still runs.
            val firstAccount = accountRepository.selectedAccount().firstOrNull()
            if (firstAccount != null) {
                fetchLedgersForAccount(firstAccount)
            }
            // A null selectedPropertyId makes fetchPrepayMeterBalance do nothing.
            fetchPrepayMeterBalance(propertyRepository.selectedPropertyId)
            setState { it.copy(manualRefresh = false) }
        }
    }

    // Refetches prepay meter balances each time the selected account's property emits.
    // flatMapLatest drops the previous account's property observation when the account changes.
    private fun subscribeToDashboardData() {
        accountRepository.selectedAccount()
            .filterNotNull()
            .flatMapLatest { account -> propertyRepository.observeProperty(account.number) }
            .filterNotNull()
            .onEach { property -> fetchPrepayMeterBalance(property.id) }
            .launchIn(scope())

        // Main pipeline. isLoading is set before any account arrives, so a null selection keeps
        // the spinner on. The final flatMapLatest wraps displayDashboardData in a flow, so a newer
        // DashboardData cancels a render that is still suspended, for example in the signup card
        // fetch.
        accountRepository.selectedAccount()
            .onStart { setState { it.copy(isLoading = true) } }
            .filterNotNull()
            .onEach { account ->
                setState { it.copy(isLoading = true) }
                // This call only launches the ledger request. isLoading is therefore cleared once
                // the card check finishes, without waiting for the ledgers.
                fetchLedgersForAccount(account)
                // Sets the flag to this account's shouldShow result.
                loadZenvoLorCardState(account.number)
                // Clearing here happens inside onEach, so it runs before the combined flows below
                // are collected for this account.
                setState { it.copy(isLoading = false) }
            }
            .flatMapLatest { account ->
                val hasSmartMeters = accountHasSmartMeterUseCase.hasSmartMeter(account.number)
                // hasSmartMeters is read once per account rather than observed. combine emits only
                // after every input has emitted at least once. loadPropertyData starts with a null
                // emission so it never holds the dashboard back. The other nine sources must each
                // produce a value first. They are grouped into Triples and destructured in the
                // lambda.
                combine(
                    combine(
                        userRepository.observeUser(),
                        noticeBoardRepository.observeNotice(),
                        latestNewsRepository.observeLatestNews(),
                    ) { user, notice, latestNews -> Triple(user, notice, latestNews) },
                    combine(
                        balanceCards.observe(account.number),
                        talreVexRepository.observePrompts(),
                        submitMeterReading.observe(account.number),
                    ) { cards, prompts, meterReading -> Triple(cards, prompts, meterReading) },
                    loadPropertyData(account, hasSmartMeters),
                    combine(
                        showIOSignup.observe(),
                        referrals.observe(account.number),
                        quickActionsUseCase.observe(account.number),
                    ) { showIOSignUp, referral, quickActions -> Triple(showIOSignUp, referral, quickActions) },
                ) { (user, notice, latestNews), (cards, prompts, meterReading), propertyData,
                    (showIOSignUp, referral, quickActions) ->
                    DashboardData(
                        user = user,
                        account = account,
                        hasSmartMeters = hasSmartMeters,
                        notice = notice,
                        balanceCards = cards,
                        latestNews = latestNews,
                        prompts = prompts,
                        submitMeterReading = meterReading,
                        property = propertyData.selectedProperty,
                        showIOSignUp = showIOSignUp,
                        referral = referral,
                        lordeRio = propertyData.lordeRio,
                        smartMeterInterest = propertyData.smartMeterInterest,
                        quickActions = quickActions,
                    )
                }
            }
            .flatMapLatest { data -> flow<Unit> { displayDashboardData(data) } }
            .launchIn(scope())
    }

    // Keeps toolbarItems in state in step with the selected account. flatMapLatest cancels the
    // previous account's toolbar stream when the account changes.
    private fun subscribeToAccountChanges() {
        accountRepository.selectedAccount()
            .filterNotNull()
            .flatMapLatest { account ->
                toolbarItems.observe(account.number)
                    .onEach { items -> setState { it.copy(toolbarItems = items) } }
            }
            .launchIn(scope())
    }

    // Dispatches every Action case. Most branches set state synchronously. The balance
    // explanation, refund, Lorde Rio card, latest bill, usage tab and submit-reading quick action
    // launch coroutines that read the current account first. A submit-meter-reading card tap goes
    // to openMeterReadingCard for a meter card and to openLink for a link card.
    fun handleAction(action: Action) {
        when (action) {
            is Action.ShareReferralCodeClicked -> setState {
                // The URL is passed through unchanged for the screen to share.
                it.copy(navigationState = NavigationState.ShareReferralCode(action.referralUrl))
            }

            is Action.BalanceExplanationClicked -> scope().launch {
                // With no selected account the launch ends quietly: no navigation and no toast.
                val accountNumber = accountRepository.selectedAccount().firstOrNull()?.number ?: return@launch
                setState {
                    // The screen id is the account number, and no screen parameters are passed.
                    it.copy(navigationState = NavigationState.CyvoNex(accountNumber, emptyList()))
                }
            }

            is Action.ContactUsClicked -> openSupport()
            is Action.PullToRefreshAction -> onRefresh()
            is Action.SubmitMeterReadingClicked -> when (val componentAction = action.state) {
                is ListItemViewState.SubmitMeterReading.Meter -> openMeterReadingCard(componentAction)
                is ListItemViewState.SubmitMeterReading.Link -> openLink(componentAction.link)
            }
            is Action.IOSignUpClicked -> {
                // The event is tracked before navigation, and nothing else gates the signup
                // screen.
                analytics().trackEvent(AnalyticsEvent.IOSignUpClicked)
                setState { it.copy(navigationState = NavigationState.IntelligentOctopusOnboarding) }
            }
            is Action.LatestNewsCardClicked -> if (!action.link.isNullOrBlank()) {
                // This branch runs only for a non-blank link. A click with a null or blank link
                // records no event and does not navigate.
                analytics().trackEvent(
                    AnalyticsEvent.LatestNewsClicked,
                    mapOf("title" to action.postName)
                )
                openLink(WebLink(Url(action.link)))
            }
            is Action.TopUpClicked -> setState {
                // A PrepayMeter is built from the tapped device id and fuel type for the top-up
                // screen.
                it.copy(navigationState = NavigationState.TopUp(PrepayMeter(action.deviceId, action.fuelType)))
            }
            is Action.ShowPanClicked -> setState {
                it.copy(navigationState = NavigationState.Barcode(action.deviceId))
            }
            is Action.NoticeViewed -> analytics().trackEvent(AnalyticsEvent.NoticeViewed, mapOf("tag" to action.tag))
            is Action.NoticeClicked -> {
                analytics().trackEvent(AnalyticsEvent.NoticeClicked)
                // The notice link and its isInternal flag are passed through for the screen to
                // decide how to open it.
                setState { it.copy(navigationState = NavigationState.OpenNotice(action.link, action.isInternal)) }
            }
            is Action.NavigationFinished -> setState { it.copy(navigationState = NavigationState.Root) }
            is Action.ErrorToastShown -> setState { it.copy(errorToastMessage = null) }
            is Action.PromptButtonClicked -> openPrompt(action.button)
            is Action.SmartMeterInterestCardClicked -> {
                // Only the two named card types send an event. Any other type is ignored here, but
                // navigation at 313 still happens.
                when (action.cardType) {
                    ListItemViewState.SmartMeterInterest.CardType.BOOKING_AVAILABLE ->
                        analytics().trackEvent(AnalyticsEvent.SmartMeterBookingClicked)
                    ListItemViewState.SmartMeterInterest.CardType.DISCOVER ->
                        analytics().trackEvent(AnalyticsEvent.SmartMeterDiscoverClicked)
                    else -> {}
                }
                // Every smart meter interest card tap navigates to its URL, whatever the card
                // type.
                setState { it.copy(navigationState = NavigationState.OpenSmartMeterInterest(action.url)) }
            }
            is Action.LordeRioCardClicked -> {
                // Nothing happens unless there is both a selected account and a non-null link, and
                // the analytics event is sent only when the link exists.
                scope().launch {
                    val firstAccount = accountRepository.selectedAccount().firstOrNull()
                    val accountNumber = firstAccount?.number
                    if (accountNumber != null) {
                        val link = getLordeRioLink.link(accountNumber)
                        if (link != null) {
                            analytics().trackEvent(AnalyticsEvent.LordeRioCardClicked)
                            setState { it.copy(navigationState = NavigationState.OpenLink(link)) }
                        }
                    }
                }
            }
            is Action.SelectBalanceCardCategory -> {
                // The category is reported through analyticsName rather than the enum value
                // itself.
                analytics().trackEvent(
                    AnalyticsEvent.BalanceCategorySelected,
                    mapOf("balanceCategory" to analyticsName(action.category))
                )
                // Only BalanceCards items are rewritten. The next displayDashboardData call
                // rebuilds the whole list from createBalanceCards and replaces this item.
                setState { state ->
                    state.copy(
                        listItemViewStates = state.listItemViewStates.map { item ->
                            if (item is ListItemViewState.BalanceCards) {
                                item.copy(selectedCategory = action.category)
                            } else {
                                item
                            }
                        }
                    )
                }
            }
            is Action.QuickActionClicked -> {
                // The when is exhaustive over the sealed QuickAction. Tariffs needs `is` because
                // it is a data class carrying labels, while the others are objects.
                when (action.action) {
                    QuickAction.SubmitMeterReading -> {
                        analytics().trackEvent(AnalyticsEvent.QuickActionSubmitMeterReading)
                        // Runs in a launched coroutine that waits for an account before reading
                        // the reading option.
                        loadQuickActionSubmitMeterReading()
                    }
                    QuickAction.LatestBill -> {
                        analytics().trackEvent(AnalyticsEvent.QuickActionLatestBill)
                        // Toggles the quick actions spinner around the bill link request.
                        loadLatestBill()
                    }
                    is QuickAction.Tariffs -> {
                        analytics().trackEvent(AnalyticsEvent.QuickActionTariffs)
                        // The Tariffs labels are not used on this path. Only the account number
                        // reaches navigation.
                        loadUsageTab()
                    }
                    QuickAction.RequestRefund -> {
                        analytics().trackEvent(AnalyticsEvent.QuickActionRequestRefund)
                        // Needs both the refund status and the current balance before it
                        // navigates.
                        openRefund()
                    }
                    QuickAction.MakePayment -> {
                        analytics().trackEvent(AnalyticsEvent.QuickActionMakePayment)
                        // This quick action navigates straight away, with no account lookup.
                        setState { it.copy(navigationState = NavigationState.MakePayment) }
                    }
                }
            }
            is Action.OpenZenvoLorTapped -> {
                analytics().trackEvent(AnalyticsEvent.ZenvoLorOpened)
                // The tap event opens the Dalvoza destination.
                setState { it.copy(navigationState = NavigationState.Dalvoza) }
            }
        }
    }

    // Card taps from the list arrive here. A meter card with no meterId sends the user to
    // MeterSelection to pick one. The quick-action path goes through openMeterReading instead,
    // which also tracks an event.
    private fun openMeterReadingCard(state: ListItemViewState.SubmitMeterReading.Meter) {
        val meterId = state.meterId
        if (meterId == null) {
            setState { it.copy(navigationState = NavigationState.MeterSelection) }
        } else {
            setState {
                it.copy(navigationState = NavigationState.SubmitMeterReading(state.propertyId, meterId))
            }
        }
    }

    // Reads the account, the first refund status and the first current balance. A null account or
    // a null amount raises a FETCH toast instead of navigating.
    private fun openRefund() {
        scope().launch {
            val account = accountRepository.selectedAccount().firstOrNull()
            if (account == null) {
                showError(ErrorType.FETCH)
                return@launch
            }

            // first() suspends until the refund repository emits for this account.
            val refund = requestRefundRepository.status(account.number).first().maximumRefund
            // The amount is turned into a String with toString for NavigationState.Refund. A null
            // amount at any step gives null and ends in the toast.
            val currentBalance = currentBalanceUseCase.currentBalance(account.number)
                .first()?.amount?.toString()
            if (currentBalance == null) {
                showError(ErrorType.FETCH)
                return@launch
            }

            setState {
                it.copy(navigationState = NavigationState.Refund(refund, currentBalance))
            }
        }
    }

    // Used only by the quick action. It records SubmitMeterReadingOpened and then navigates.
    private fun openMeterReading(propertyId: String, meterId: MeterId) {
        analytics().trackEvent(AnalyticsEvent.SubmitMeterReadingOpened)
        setState {
            it.copy(navigationState = NavigationState.SubmitMeterReading(propertyId, meterId))
        }
    }

    // supportExperience is invoked as a function to pick the support destination at tap time.
    private fun openSupport() {
        analytics().trackEvent(AnalyticsEvent.SupportOpened)
        setState { it.copy(navigationState = NavigationState.Support(supportExperience())) }
    }

    // Shared by link-type reading cards, prompt links and news posts.
    private fun openLink(link: Link) {
        setState { it.copy(navigationState = NavigationState.OpenLink(link)) }
    }

    // An Article button navigates only when it has an article with at least one section. A Link
    // button needs a non-null link. Other buttons are silently ignored.
    private fun openPrompt(prompt: InformationPrompt.Button) {
        when (prompt) {
            is InformationPrompt.Button.Article -> {
                // Null sections count as empty through orEmpty, so an article without sections is
                // treated like a missing one.
                val article = prompt.article?.takeIf { it.sections.orEmpty().isNotEmpty() }
                if (article != null) {
                    val tag = article.tag
                    // When the article has no tag, the event is sent with a null property map
                    // rather than an empty one.
                    analytics().trackEvent(
                        AnalyticsEvent.PromptButtonClicked,
                        tag?.let { mapOf("tag" to it) }
                    )
                    setState { it.copy(navigationState = NavigationState.CardPromptArticle(article)) }
                }
            }

            is InformationPrompt.Button.Link -> {
                // For a link button, the tag property is the link's URL string.
                prompt.link?.let { link ->
                    analytics().trackEvent(
                        AnalyticsEvent.PromptButtonClicked,
                        mapOf("tag" to link.url.value)
                    )
                    openLink(link)
                }
            }
        }
    }

    // The flag is checked at render time, so turning it off hides a notice already stored in the
    // repository.
    private suspend fun createNoticeCard(notice: Notice?): ListItemViewState.Notice? =
        if (isNoticeBoardEnabled() && notice != null) ListItemViewState.Notice(notice) else null

    // Fetches the notice for the "dashboard" key only when the flag is on. A NetworkException is
    // logged and swallowed, so the caller always continues.
    private suspend fun fetchNotice() {
        try {
            if (isNoticeBoardEnabled()) {
                noticeBoardRepository.fetchNotice("dashboard")
            }
        } catch (ex: NetworkException) {
            logger().log(ex.toLogMessage())
        }
    }

    // Does nothing when prepay is off or there is no property. On a NetworkException it also
    // clears isLoading, so a failed fetch cannot leave the spinner on. A successful fetch does not
    // touch isLoading.
    private suspend fun fetchPrepayMeterBalance(propertyId: String?) {
        if (isPrepayEnabled() && propertyId != null) {
            try {
                prepayRepository.fetchMeterBalances(propertyId)
            } catch (ex: NetworkException) {
                logger().log(ex.toLogMessage())
                setState { it.copy(isLoading = false) }
            }
        }
    }

    // The flag is read on each call rather than cached, so a change applies on the next render or
    // fetch.
    private fun isNoticeBoardEnabled(): Boolean =
        featureFlagManager.get(NoticeBoardFlag)

    private fun isPrepayEnabled(): Boolean =
        featureFlagManager.get(PrepayFlag)

    // Returns null when the flag is off. Otherwise it uses the server title as plain text, or the
    // default string resource when the title is null.
    private fun createLatestNewsCard(latestNews: LatestNews): ListItemViewState.LatestNews? {
        if (!featureFlagManager.get(LatestNewsFlag)) return null

        val title = latestNews.title?.let { plainText(it) } ?: resourceText(Strings.latestNewsTitle)
        return ListItemViewState.LatestNews(title, latestNews.posts)
    }

    // Spinner handling: loading goes on before the request and off on both success and
    // NetworkException. A null link gives the LATEST_BILL toast. With no account the toast is
    // shown without touching the spinner.
    private fun loadLatestBill() {
        scope().launch {
            val account = accountRepository.selectedAccount().firstOrNull()
            if (account != null) {
                try {
                    setQuickActionsLoading(true)
                    val latestBill = billingRepository.latestBillLink(account.number)
                    if (latestBill != null) {
                        setState { it.copy(navigationState = NavigationState.OpenBill(latestBill)) }
                    } else {
                        showError(ErrorType.LATEST_BILL)
                    }
                    setQuickActionsLoading(false)
                } catch (ex: NetworkException) {
                    logger().logException(ex)
                    setQuickActionsLoading(false)
                    showError(ErrorType.LATEST_BILL)
                }
            } else {
                showError(ErrorType.LATEST_BILL)
            }
        }
    }

    // Unlike the other handlers, filterNotNull().first() waits until an account is selected
    // instead of giving up on null. The returned Job is not used by the caller.
    private fun loadQuickActionSubmitMeterReading(): Job = scope().launch {
        val accountNumber = accountRepository.selectedAccount().filterNotNull().first().number
        // Takes only the current reading option. A Link opens directly, and a Meter goes through
        // openMeterReading with its event.
        when (val card = submitMeterReading.observe(accountNumber).first()) {
            is SubmitMeterReadingOption.Link -> setState {
                it.copy(navigationState = NavigationState.OpenLink(card.link))
            }
            is SubmitMeterReadingOption.Meter -> openMeterReading(card.propertyId, card.meterId)
        }
    }

    // Called for each selected account before the combined flows start, so showZenvoLorCard
    // follows the latest account.
    private suspend fun loadZenvoLorCardState(accountNumber: String) {
        val shouldShow = zenvoLorDashboardCardUseCase.shouldShow(accountNumber)
        setState { it.copy(showZenvoLorCard = shouldShow) }
    }

    // Navigates to Tariffs for the current account, or shows a FETCH toast when there is none.
    private fun loadUsageTab() {
        scope().launch {
            val account = accountRepository.selectedAccount().firstOrNull()
            if (account != null) {
                setState { it.copy(navigationState = NavigationState.Tariffs(account.number)) }
            } else {
                showError(ErrorType.FETCH)
            }
        }
    }

    // OptionalCard is a single object. takeIf returns it when the flag is on and null when it is
    // off.
    private fun createOptionalCard(): ListItemViewState.OptionalCard? =
        ListItemViewState.OptionalCard.takeIf { featureFlagManager.get(OptionalCardFlag) }

    // Shown only when both Dalvoza flags are on.
    private fun createDalvozaCard(): ListItemViewState.Dalvoza? =
        ListItemViewState.Dalvoza.takeIf {
            featureFlagManager.get(OctoplusFlag) && featureFlagManager.get(OctoplusCardFlag)
        }

    // Builds every card from one snapshot. listOfNotNull drops the absent ones, and the list order
    // is fixed. For example, with a null user, no notice, the reading card suppressed and no
    // Dalvoza card, the list starts with the balance cards, then smart meter interest, then the
    // referral card.
    private suspend fun displayDashboardData(data: DashboardData) {
        // The welcome card needs a user. The greeting is formatted with the user's name.
        val welcomeCard = data.user?.let { user ->
            ListItemViewState.Welcome(
                formattedText(Strings.dashboardGreeting, user.name),
                data.account?.number.orEmpty(),
            )
        }

        // Suspending call, so the render can be cancelled here by a newer DashboardData.
        val noticeCard = createNoticeCard(data.notice)

        // Balance cards are always built from this emission's data and formatted with the shared
        // money formatter.
        val balanceCards = createBalanceCards(
            data.balanceCards,
            moneyFormatter,
            featureFlagManager
        )

        // The hasNoQuickActions argument reads this emission's quick actions. data.quickActions
        // is written to state only by the setState at the end of this method.
        val submitMeterReadingCard = if (data.account != null && data.submitMeterReading != null) {
            // The first flag is the inverse of hasSmartMeters. For example, with no smart meters
            // and an empty quick-action list the card is kept. With a smart meter, or any quick
            // action, it becomes null.
            createSubmitMeterReadingCard(
                data.submitMeterReading,
                !data.hasSmartMeters,
                data.quickActions.isEmpty()
            )
        } else {
            null
        }

        // The news card is absent both when no news has been stored and when its flag is off.
        val latestNewsCard = data.latestNews?.let { createLatestNewsCard(it) }

        // The prompts card is always present, even when the prompt list is empty.
        val promptsCard = ListItemViewState.Prompts(data.prompts)
        val optionalCard = createOptionalCard()
        val dalvozaCard = createDalvozaCard()
        // A null referral means no referral card.
        val referralCard = data.referral?.let { createReferralCard(it) }

        // The discount percentage is formatted into a string resource, and the discount source is
        // passed through unchanged.
        val lordeRioCard = data.lordeRio?.let { status ->
            ListItemViewState.LordeRio(
                status.discountSource,
                formattedText(Strings.lordeRioDiscount, status.discountPercentage)
            )
        }

        // The signup cards are fetched over the network on every render while showIOSignUp is
        // true. An empty result drops the card. A NetworkException is logged and also drops it.
        val ioSignUpCard = if (data.showIOSignUp) {
            try {
                ListItemViewState.IOSignUp(getIntelligentOctopusSignupCards.fetch())
                    .takeIf { it.cards.isNotEmpty() }
            } catch (ex: NetworkException) {
                logger().logException(ex)
                null
            }
        } else {
            null
        }

        val smartMeterInterest = data.smartMeterInterest
        // Replaces the whole card list. For quick actions only the items change, so an isLoading
        // set by loadLatestBill survives a re-render.
        setState {
            it.copy(
                listItemViewStates = listOfNotNull(
                    welcomeCard,
                    balanceCards,
                    submitMeterReadingCard,
                    smartMeterInterest,
                    noticeCard,
                    dalvozaCard,
                    referralCard,
                    latestNewsCard,
                    promptsCard,
                    optionalCard,
                    ioSignUpCard,
                    lordeRioCard,
                ),
                quickActions = it.quickActions.copy(items = data.quickActions),
            )
        }
    }

    // Maps each ErrorType to a toast. USER, ACCOUNT and FETCH share the generic message.
    private fun showError(errorType: ErrorType) {
        val toast = when (errorType) {
            ErrorType.SUBMIT_METER_READING ->
                ToastMessage.Error(message = resourceText(Strings.submitMeterReadingError))
            ErrorType.USER -> ToastMessage.Error(message = resourceText(Strings.genericError))
            ErrorType.ACCOUNT -> ToastMessage.Error(message = resourceText(Strings.genericError))
            ErrorType.FETCH -> ToastMessage.Error(message = resourceText(Strings.genericError))
            ErrorType.LATEST_BILL -> ToastMessage.Error(message = resourceText(Strings.latestBillError))
        }
        // The toast stays in state until ErrorToastShown clears it. A second error before then
        // overwrites the first.
        setState { it.copy(errorToastMessage = toast) }
    }

    private fun setQuickActionsLoading(loading: Boolean) {
        // Changes only the quick actions' loading flag and keeps their items.
        setState { it.copy(quickActions = it.quickActions.copy(isLoading = loading)) }
    }

    // Picks the description format by referral variant. Money values go through moneyFormatter,
    // and the AmountWithCount count is inserted with toString.
    private fun createReferralCard(referral: Referral): ListItemViewState.Referral {
        val description = when (referral) {
            is Referral.SingleAmount -> formattedText(
                Strings.referralRewardSingle,
                moneyFormatter.format(referral.amount)
            )
            is Referral.TwoAmounts -> formattedText(
                Strings.referralRewardTwoAmounts,
                moneyFormatter.format(referral.first),
                moneyFormatter.format(referral.second)
            )
            is Referral.AmountWithCount -> formattedText(
                Strings.referralRewardWithCount,
                moneyFormatter.format(referral.amount),
                referral.count.toString()
            )
        }
        // The title and action labels are fixed string resources, and only the description varies.
        return ListItemViewState.Referral(
            referral.code,
            referral.shareUrl,
            resourceText(Strings.referralTitle),
            resourceText(Strings.referralAction),
            description,
        )
    }

    // Maps the option to its view state first. The result is returned only when both conditions
    // hold.
    private fun createSubmitMeterReadingCard(
        card: SubmitMeterReadingOption,
        hasOnlyNonSmartMeters: Boolean,
        hasNoQuickActions: Boolean,
    ): ListItemViewState.SubmitMeterReading? {
        val state = when (card) {
            is SubmitMeterReadingOption.Link ->
                ListItemViewState.SubmitMeterReading.Link(card.title, card.link)
            is SubmitMeterReadingOption.Meter ->
                ListItemViewState.SubmitMeterReading.Meter(card.title, card.propertyId, card.meterId)
        }
        // Only shown to accounts without smart meters that have no quick actions
        return state.takeIf { hasOnlyNonSmartMeters && hasNoQuickActions }
    }

    // Unwraps the account to its number for fetchLedgers.
    private suspend fun fetchLedgersForAccount(account: Account) {
        fetchLedgers(account.number)
    }

    // Launches the fetch in a separate coroutine and returns its Job without waiting. Callers
    // therefore move on before the ledgers arrive. A NetworkException is logged inside that
    // coroutine.
    private suspend fun fetchLedgers(accountNumber: String): Job =
        scope().launch {
            try {
                ledgerRepository.fetchLedgers(accountNumber)
            } catch (e: NetworkException) {
                logger().log(e.toLogMessage())
            }
        }

    // Emits a null property first so the outer combine is not held back. The first
    // distinctUntilChanged avoids rebuilding the status and presenter flows for an equal property.
    // flatMapLatest cancels the previous property's flows. The last distinctUntilChanged drops
    // data-class-equal results.
    private suspend fun loadPropertyData(account: Account, hasSmartMeters: Boolean): Flow<PropertyRelatedData> =
        propertyRepository.observeProperty(account.number)
            .onStart { emit(null) }
            .distinctUntilChanged()
            .flatMapLatest { property ->
                combine(
                    loadLordeRioData(property, account.number),
                    loadSmartMeterInterest(hasSmartMeters, account.number, property),
                ) { lordeRio, smartMeterInterest ->
                    PropertyRelatedData(property, lordeRio, smartMeterInterest)
                }
            }
            .distinctUntilChanged()

    // Produces a card only for accounts without smart meters once a property is known. Otherwise
    // it emits a single null.
    private fun loadSmartMeterInterest(
        hasSmartMeters: Boolean,
        accountNumber: String,
        property: Property?,
    ): Flow<ListItemViewState.SmartMeterInterest?> =
        if (!hasSmartMeters && property != null) {
            // A new presenter is created for every property emission that passes the check.
            val presenter = bookSmartMeterFactory.create(accountNumber, property.id)
            // moleculeFlow turns the presenter's composable output into a flow, and Immediate mode
            // emits on each recomposition. The presenter receives actionFlow, so pull-to-refresh
            // reaches it. The initial null lets the combine above emit before the first model.
            moleculeFlow<BookSmartMeterModel?>(RecompositionMode.Immediate) { presenter.present(actionFlow) }
                .onStart { emit(null) }
                .map { model -> model?.let { ListItemViewState.SmartMeterInterest(it) } }
        } else {
            flowOf(null)
        }

    // A NetworkException is logged and swallowed, so the status flow below keeps running on
    // whatever the repository already holds.
    private suspend fun fetchLordeRioStatusSafe(accountNumber: String, propertyId: Int) {
        try {
            fetchLordeRioStatus.fetch(accountNumber, propertyId)
        } catch (e: NetworkException) {
            // Log error but continue
            logger().logException(e)
        }
    }

    // Requires FanClubFlag and a property. The property id is converted with toInt for both calls.
    private suspend fun loadLordeRioData(property: Property?, accountNumber: String): Flow<LordeRioStatus?> =
        if (featureFlagManager.get(FanClubFlag) && property != null) {
            lordeRioStatus.observe(accountNumber, property.id.toInt())
                .onStart {
                    // A null is emitted first so combine can proceed. The fetch then runs inside
                    // onStart, before the upstream observe flow is collected. The stored status
                    // therefore reaches the flow only after the fetch returns or fails.
                    emit(null)
                    fetchLordeRioStatusSafe(accountNumber, property.id.toInt())
                }
        } else {
            flowOf(null)
        }

    // One snapshot of the property-scoped values. Data-class equality feeds distinctUntilChanged
    // in loadPropertyData.
    private data class PropertyRelatedData(
        val selectedProperty: Property?,
        val lordeRio: LordeRioStatus?,
        val smartMeterInterest: ListItemViewState.SmartMeterInterest?,
    )

    // One combined snapshot per emission of the main pipeline, read by displayDashboardData.
    private data class DashboardData(
        val user: User?,
        val account: Account?,
        val hasSmartMeters: Boolean,
        val notice: Notice?,
        val balanceCards: List<BalanceCard>,
        val latestNews: LatestNews?,
        val prompts: List<InformationPrompt>,
        val submitMeterReading: SubmitMeterReadingOption?,
        val property: Property?,
        val showIOSignUp: Boolean,
        val referral: Referral?,
        val lordeRio: LordeRioStatus?,
        val smartMeterInterest: ListItemViewState.SmartMeterInterest?,
        val quickActions: List<QuickAction>,
    )

    // isLoading is set only around the latest bill request. items are replaced on each render.
    data class QuickActionsViewState(
        val isLoading: Boolean = false,
        val items: List<QuickAction> = emptyList(),
    )

    // The sealed type lets the quick action handler switch exhaustively. Only Tariffs carries
    // data.
    sealed class QuickAction {
        data object LatestBill : QuickAction()
        data object MakePayment : QuickAction()
        data object RequestRefund : QuickAction()
        data object SubmitMeterReading : QuickAction()
        data class Tariffs(
            val label: UiText,
            val labelSplit: UiText,
        ) : QuickAction()
    }

    // Each value picks a toast message in showError.
    enum class ErrorType {
        SUBMIT_METER_READING, USER, ACCOUNT, FETCH, LATEST_BILL
    }

    // Every UI event the screen can send. handleAction matches each case.
    sealed class Action : BaseViewModel.UiAction {
        data class BalanceExplanationClicked(
            val isInCredit: Boolean,
        ) : Action()

        data object ContactUsClicked : Action()
        data object ErrorToastShown : Action()
        data object LordeRioCardClicked : Action()
        data object IOSignUpClicked : Action()

        data class LatestNewsCardClicked(
            val link: String?,
            val postName: String,
        ) : Action()

        data object NavigationFinished : Action()

        data class NoticeClicked(
            val link: String,
            val isInternal: Boolean,
        ) : Action()

        data class NoticeViewed(
            val tag: String,
        ) : Action()

        data object OpenZenvoLorTapped : Action()

        data class PromptButtonClicked(
            val button: InformationPrompt.Button,
        ) : Action()

        data object PullToRefreshAction : Action()

        data class QuickActionClicked(
            val action: QuickAction,
        ) : Action()

        data class SelectBalanceCardCategory(
            val category: ListItemViewState.BalanceCards.Category,
        ) : Action()

        data class ShareReferralCodeClicked(
            val referralUrl: String,
        ) : Action()

        data class ShowPanClicked(
            val deviceId: String,
        ) : Action()

        data class SmartMeterInterestCardClicked(
            val cardType: ListItemViewState.SmartMeterInterest.CardType,
            val url: Url,
        ) : Action()

        data class SubmitMeterReadingClicked(
            val state: ListItemViewState.SubmitMeterReading,
        ) : Action()

        data class TopUpClicked(
            val deviceId: String,
            val fuelType: FuelType,
        ) : Action()
    }

    // Holds one pending destination. Root means nothing is pending, and NavigationFinished puts it
    // back.
    sealed class NavigationState {
        data class CyvoNex(
            val id: String,
            val params: List<ScreenParam>,
        ) : NavigationState()

        data class Barcode(
            val deviceId: String,
        ) : NavigationState()

        data class CardPromptArticle(
            val article: FirebasePromptArticle,
        ) : NavigationState()

        data object IntelligentOctopusOnboarding : NavigationState()
        data object MakePayment : NavigationState()
        data object MeterSelection : NavigationState()
        data object Dalvoza : NavigationState()

        data class OpenBill(
            val billLink: String,
        ) : NavigationState()

        data class OpenLink(
            val link: Link,
        ) : NavigationState()

        data class OpenNotice(
            val link: String,
            val isInternal: Boolean,
        ) : NavigationState()

        data class OpenSmartMeterInterest(
            val url: Url,
        ) : NavigationState()

        data class Refund(
            val maximumRefund: MaximumRefund,
            val currentBalance: String,
        ) : NavigationState()

        data object Root : NavigationState()

        data class ShareReferralCode(
            val referralUrl: String,
        ) : NavigationState()

        data class SubmitMeterReading(
            val propertyId: String,
            val meterId: MeterId,
        ) : NavigationState()

        data class Support(
            val experience: SupportExperience,
        ) : NavigationState()

        data class Tariffs(
            val accountNumber: String,
        ) : NavigationState()

        data class TopUp(
            val meter: PrepayMeter,
        ) : NavigationState()
    }

    // All defaults describe an empty, idle screen with no pending navigation or toast.
    data class ViewState(
        val toolbarItems: List<ToolbarItem> = emptyList(),
        val listItemViewStates: List<ListItemViewState> = emptyList(),
        val navigationState: NavigationState = NavigationState.Root,
        val errorToastMessage: ToastMessage.Error? = null,
        val manualRefresh: Boolean = false,
        val isLoading: Boolean = false,
        val quickActions: QuickActionsViewState = QuickActionsViewState(),
        val showZenvoLorCard: Boolean = false,
    ) : BaseViewModel.UiState {
        companion object {
            /**
             * Returns the same value as the default constructor.
             */
            fun initial(): ViewState = ViewState()
        }
    }
}
