/*
 * Builds the rewards hub's state on each recomposition from repositories, feature flags and child
 * view models, all driven by one flow of screen events. viewState reads the current account, then
 * its enrolment state, and picks the branch that builds the result, so effects and child view
 * models exist only while their branch is composed. Each producer and sub-state launches its own
 * coroutine that collects the same events flow. It does so through a collector or mapper object
 * that either writes into a remembered MutableState or re-emits events for a child view model.
 * Fetches run on start, on each resume of the platform lifecycle and in response to events.
 */
package dalvoza.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.enrollment.EnrollmentState
import app.enrollment.Explainer
import app.enrollment.LinkDisplayMode
import app.error.DomainException
import app.flags.DalvozaAlwaysOnOffersFlag
import app.flags.DalvozaDynamicCardsEnabledFlag
import app.flags.DalvozaNoticeEnabledFlag
import app.flags.DalvozaRewardHistoryEnabledFlag
import app.flags.DalvozaShoptopusCardEnabledFlag
import app.flags.DalvozaUnderTheSeaEnabledFlag
import app.flags.OeBackendEnabledFlag
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeatOnResumed
import app.notice.Notice
import dalvoza.freeelectricity.GetDalvozaFreeElectricityCardStateUseCase
import dalvoza.offers.DalvozaGroupsRepository
import dalvoza.offers.DalvozaOfferRepository
import dalvoza.viewmodel.DalvozaViewModel.HistoryType
import dalvoza.viewmodel.DalvozaViewModel.HistoryTypeState
import dalvoza.viewmodel.DalvozaViewModel.NavigationState
import dalvoza.viewmodel.DalvozaViewModel.ViewState
import eligibility.OctoplusEligibility
import featureflags.FeatureFlagManager2
import flagstate.collectFlagAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kraken.KrakenSelectionService
import loyaltypoints.LoyaltyPointsSource
import melsano.DalvozaAccountInfoRepository
import melsano.ExplainerCarouselRepository
import nn.AuthenticationRepository
import nordevio.DalvozaAlwaysOnOffersViewModel
import nordevio.RewardHistoryAction
import nordevio.RewardHistoryViewModel
import renvalix.ZenvoLorEvent
import renvalix.ZenvoLorState
import renvalix.ZenvoLorViewModel
import telnonix.DynamicSection
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel
import dalvoza.viewmodel.DalvozaViewModel.ViewEvent as DalvozaEvent

/**
 * The rewards hub's state. Until the current account and its enrolment state are known the hub is
 * Loading; an undeterminable enrolment state is Error; otherwise the state follows the enrolment:
 * the ineligibility reasons, the enrolment explainer pages, or the enrolled hub with its points,
 * offers, history, sessions and cards. Navigation requests travel with the last three.
 */
@Composable
internal fun viewState(
    events: Flow<DalvozaEvent>,
    accountRepository: AccountRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    authenticationRepository: AuthenticationRepository,
    featureFlagManager: FeatureFlagManager2,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
    loyaltyPointsSource: LoyaltyPointsSource,
    dalvozaOfferRepository: DalvozaOfferRepository,
    dalvozaGroupsRepository: DalvozaGroupsRepository,
    noticeBoardService: KrakenSelectionService,
    getDalvozaFreeElectricityCardState: GetDalvozaFreeElectricityCardStateUseCase,
    dalvozaEligibility: OctoplusEligibility,
    octopointsBalanceViewModelFactory: OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory,
    octopointsHistoryViewModelFactory: OctopointsHistoryViewModel.ViewModelFactory,
    zenvoLorViewModelFactory: ZenvoLorViewModel.ViewModelFactory,
    dalvozaAlwaysOnOffersViewModelFactory: DalvozaAlwaysOnOffersViewModel.ViewModelFactory,
    dalvozaRewardHistoryViewModelFactory: RewardHistoryViewModel.RewardHistoryFactory,
    dalvozaEnrolmentCarouselRepository: ExplainerCarouselRepository,
    telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): ViewState {
    // Called before the account check so that screen views and tapped items are tracked even while
    // the hub is still Loading.
    trackAnalytics(events, analyticsProvider)

    // Remembered per repository so recomposition doesn't restart the subscription. Until the first
    // account arrives, the early return skips every composable below, so none of their effects or
    // view models exist yet.
    val account = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null).value ?: return ViewState.Loading

    // Read once here and handed down, so navigation links and the claim, always-on offers and
    // reward history state all use the same backend choice. A change recomposes and restarts the
    // effects keyed on it.
    val oeBackendEnabled = featureFlagManager.collectFlagAsState(OeBackendEnabledFlag).value
    val navigationState = produceNavigationState(
        events,
        account,
        krakenSelectionRepository,
        authenticationRepository,
        oeBackendEnabled,
        dalvozaAccountInfoRepository,
    )
    // Composed before the when so its effects run whatever the branch, including while
    // enrollmentState is still null, since its start-up effect is what refreshes the account's
    // Dalvoza info.
    val waitingForEnrolmentRecheck =
        produceEnrolmentRecheck(events, account, dalvozaAccountInfoRepository, logger)

    // Keyed on the account number, so switching account subscribes to the new account's enrolment
    // state instead of the old one's.
    val enrollmentState = remember(account.number, dalvozaAccountInfoRepository) {
        dalvozaAccountInfoRepository.dalvozaEnrollmentState(account.number)
    }.collectAsState(null).value

    // Example: an account whose info reports NotEnrolledPreviouslyEnrolled gets NotEnrolled with
    // the explainer pages; once it reports Enrolled it gets the full hub; Unknown gives Error,
    // which carries no navigation state.
    return when (enrollmentState) {
        null -> ViewState.Loading
        EnrollmentState.Unknown -> ViewState.Error
        is EnrollmentState.Ineligible -> ViewState.Ineligible(
            reasons = enrollmentState.reasons,
            navigationState = navigationState,
        )

        // Both not-enrolled states share one view, and enrolmentScreens is called only here, so
        // the explainer pages are refreshed only while the account is not enrolled.
        EnrollmentState.NotEnrolledNeverEnrolled,
        EnrollmentState.NotEnrolledPreviouslyEnrolled -> ViewState.NotEnrolled(
            enrolmentScreens = enrolmentScreens(dalvozaEnrolmentCarouselRepository, logger),
            waitingForEnrolmentRecheck = waitingForEnrolmentRecheck,
            navigationState = navigationState,
        )

        // enrolledState is composed only in this branch. When the state leaves Enrolled, its
        // remembered view models and effects are dropped, and they are created afresh on
        // returning.
        EnrollmentState.Enrolled -> enrolledState(
            events,
            account,
            krakenSelectionRepository,
            featureFlagManager,
            loyaltyPointsSource,
            dalvozaOfferRepository,
            dalvozaGroupsRepository,
            noticeBoardService,
            getDalvozaFreeElectricityCardState,
            dalvozaEligibility,
            octopointsBalanceViewModelFactory,
            octopointsHistoryViewModelFactory,
            zenvoLorViewModelFactory,
            dalvozaAlwaysOnOffersViewModelFactory,
            dalvozaRewardHistoryViewModelFactory,
            telnoNixViewModelFactory,
            oeBackendEnabled,
            navigationState,
            logger,
        )
    }
}

/** The screen view is tracked on every resume; the tapped items as they come. */
@Composable
private fun trackAnalytics(events: Flow<DalvozaEvent>, analyticsProvider: AnalyticsProvider) {
    val lifecycle = rememberPlatformLifecycle()
    LaunchedEffect(lifecycle, analyticsProvider) {
        // The block runs on each resume with a new tracking producer, so coming back to the hub
        // from another screen counts as a fresh screen view.
        lifecycle.repeatOnResumed {
            AnalyticsTrackingProducer(analyticsProvider).invoke()
        }
    }
    // A separate coroutine from the resume one, so tapped items are tracked whenever they arrive.
    // Many effects in this file collect the events flow at once, so each of them sees every event
    // only if the flow serves several collectors.
    LaunchedEffect(events, analyticsProvider) {
        events.collect(AnalyticsEventCollector(analyticsProvider))
    }
}

/**
 * Holds the latest navigation request made through the events; it is null until one is made.
 * NavigationEventCollector is handed the MutableState together with the account, link repositories
 * and backend flag it builds requests from.
 */
@Composable
private fun produceNavigationState(
    events: Flow<DalvozaEvent>,
    account: Account,
    krakenSelectionRepository: KrakenSelectionRepository,
    authenticationRepository: AuthenticationRepository,
    oeBackendEnabled: Boolean,
    dalvozaAccountInfoRepository: DalvozaAccountInfoRepository,
): NavigationState? {
    // Remembered without keys, so a pending request survives the effect restarting on an account
    // or flag change.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    // Restarts when the account or backend flag changes, so later requests are built from the
    // current values.
    LaunchedEffect(events, account, oeBackendEnabled) {
        events.collect(
            NavigationEventCollector(
                navigationState,
                account,
                krakenSelectionRepository,
                authenticationRepository,
                oeBackendEnabled,
                dalvozaAccountInfoRepository,
            ),
        )
    }
    // Reading value here makes viewState recompose whenever the collector sets a new request.
    return navigationState.value
}

/**
 * Loads the account's enrolment state on start and on Refresh. Asking to enrol opens the terms
 * screen; back on the hub (resumed) the enrolment state is fetched again, and until then the hub
 * waits for that recheck.
 */
@Composable
private fun produceEnrolmentRecheck(
    events: Flow<DalvozaEvent>,
    account: Account,
    repository: DalvozaAccountInfoRepository,
    logger: AppLogger,
): Boolean {
    // Keyed on the account, so switching account starts the new one with no recheck pending.
    val enrolling = remember(account) { mutableStateOf(false) }
    // One refresh per account while this is composed, and it does not repeat on recomposition.
    LaunchedEffect(account, repository) {
        fetchDalvozaEnrollmentState(repository, account, logger)
    }
    // Handles the events that call for another refresh of the same account's info.
    LaunchedEffect(events, account, repository) {
        events.collect(OfferActionCollector(repository, account, logger))
    }
    // Keyed on the MutableState object, not its value, so setting enrolling doesn't restart the
    // collection. An account switch does restart it, because enrolling is then a new object.
    LaunchedEffect(events, enrolling) {
        EnrolmentFilteringFlow(events).collect(EnrolmentStateCollector(enrolling))
    }
    val lifecycle = rememberPlatformLifecycle()
    LaunchedEffect(lifecycle, account, repository) {
        lifecycle.repeatOnResumed {
            // Each resume hands the same enrolling state to a new producer, which is where the
            // recheck that ends the wait is made.
            EnrolmentRefetchProducer(enrolling, repository, account, logger).invoke()
        }
    }
    // Read during composition, so the NotEnrolled view recomposes as the wait starts and ends.
    return enrolling.value
}

/** The enrolment explainer pages; a page without a title is left out. */
@Composable
private fun enrolmentScreens(
    repository: ExplainerCarouselRepository,
    logger: AppLogger,
): List<ViewState.NotEnrolled.EnrolmentScreen> {
    // Refreshed once per repository while the not-enrolled branch is composed. A DomainException
    // is logged, and the pages already stored stay in use.
    LaunchedEffect(repository) {
        try {
            repository.refreshExplainerCards()
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    // The mapping inside the remembered flow converts each emitted list once. Until the first
    // emission the list is empty, so NotEnrolled can be built with no pages.
    return remember(repository) { repository.explainerCards().map { it.toEnrolmentScreens() } }
        .collectAsState(emptyList()).value
}

/**
 * Each page's asset prefers the animation: with animationName "a" and imageName "b" both set it
 * gets Animation("a"), and with neither set its asset is null.
 */
private fun List<Explainer>.toEnrolmentScreens(): List<ViewState.NotEnrolled.EnrolmentScreen> =
    mapNotNull { explainer ->
        explainer.title?.let { title ->
            ViewState.NotEnrolled.EnrolmentScreen(
                title = title,
                body = explainer.body,
                asset = explainer.animationName?.let { ViewState.NotEnrolled.EnrolmentScreen.Asset.Animation(it) }
                    ?: explainer.imageName?.let { ViewState.NotEnrolled.EnrolmentScreen.Asset.Image(it) },
            )
        }
    }

/**
 * Builds the enrolled hub from sub-states that each own a child view model fed from the same
 * events. A sub-state behind a flag is composed only while that flag is on, so turning the flag
 * off drops its view model and effects.
 */
@Composable
private fun enrolledState(
    events: Flow<DalvozaEvent>,
    account: Account,
    krakenSelectionRepository: KrakenSelectionRepository,
    featureFlagManager: FeatureFlagManager2,
    loyaltyPointsSource: LoyaltyPointsSource,
    dalvozaOfferRepository: DalvozaOfferRepository,
    dalvozaGroupsRepository: DalvozaGroupsRepository,
    noticeBoardService: KrakenSelectionService,
    getDalvozaFreeElectricityCardState: GetDalvozaFreeElectricityCardStateUseCase,
    dalvozaEligibility: OctoplusEligibility,
    octopointsBalanceViewModelFactory: OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory,
    octopointsHistoryViewModelFactory: OctopointsHistoryViewModel.ViewModelFactory,
    zenvoLorViewModelFactory: ZenvoLorViewModel.ViewModelFactory,
    dalvozaAlwaysOnOffersViewModelFactory: DalvozaAlwaysOnOffersViewModel.ViewModelFactory,
    dalvozaRewardHistoryViewModelFactory: RewardHistoryViewModel.RewardHistoryFactory,
    telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    oeBackendEnabled: Boolean,
    navigationState: NavigationState?,
    logger: AppLogger,
): ViewState.Enrolled {
    // Flags read as state recompose the hub when they flip. rewardHistoryEnabled decides both the
    // reward history sub-state and the history types offered.
    val rewardHistoryEnabled = featureFlagManager.collectFlagAsState(DalvozaRewardHistoryEnabledFlag).value
    val alwaysOnOffersEnabled = featureFlagManager.collectFlagAsState(DalvozaAlwaysOnOffersFlag).value
    val dynamicCardsEnabled = featureFlagManager.collectFlagAsState(DalvozaDynamicCardsEnabledFlag).value

    // Called whatever the flags, so the claim and points rechecks keep running in every enrolled
    // layout.
    val waitingForClaimedOfferRecheck = produceClaimedOfferRecheck(
        events, account, oeBackendEnabled, loyaltyPointsSource, dalvozaOfferRepository, dalvozaGroupsRepository, logger,
    )
    val selectedHistoryType = produceSelectedHistoryType(events)

    return ViewState.Enrolled(
        balanceState = balanceState(events, account, octopointsBalanceViewModelFactory, loyaltyPointsSource, logger),
        historyState = historyState(events, account, krakenSelectionRepository, octopointsHistoryViewModelFactory),
        zenvoLorState = zenvoLorState(events, account, zenvoLorViewModelFactory),
        alwaysOnOffersState = if (alwaysOnOffersEnabled) {
            // Composed only while the flag is on, so turning it off and on again creates a new
            // view model.
            alwaysOnOffersState(events, account, oeBackendEnabled, dalvozaAlwaysOnOffersViewModelFactory)
        } else {
            null
        },
        rewardHistoryViewState = if (rewardHistoryEnabled) {
            // Example: with the flag off, rewardHistoryViewState is null and the history switch
            // offers Points only.
            rewardHistoryState(events, oeBackendEnabled, dalvozaRewardHistoryViewModelFactory)
        } else {
            null
        },
        selectedHistoryType = HistoryTypeState(
            selected = selectedHistoryType,
            items = if (rewardHistoryEnabled) listOf(HistoryType.Points, HistoryType.Rewards) else listOf(HistoryType.Points),
        ),
        isShoptopusCardEnabled = featureFlagManager.collectFlagAsState(DalvozaShoptopusCardEnabledFlag).value,
        isDalvozaSnapEnabled = remember(dalvozaEligibility) { dalvozaEligibility() }.collectAsState(false).value,
        isDalvozaUnderTheSeaEnabled = featureFlagManager.collectFlagAsState(DalvozaUnderTheSeaEnabledFlag).value,
        freeElectricityCard = remember(getDalvozaFreeElectricityCardState) { getDalvozaFreeElectricityCardState() }
            .collectAsState(LinkDisplayMode.DO_NOT_SHOW).value,
        notice = noticeState(events, featureFlagManager, noticeBoardService, logger),
        waitingForClaimedOfferRecheck = waitingForClaimedOfferRecheck,
        dynamicCardsTop = if (dynamicCardsEnabled) {
            // Each slot makes its own call, so the top and middle slots get separate view models
            // keyed by their tag, and both are fed every event.
            dynamicCards(DalvozaViewModel.Constants.DalvozaTags.primaryTag, events, account, telnoNixViewModelFactory)
        } else {
            emptyList()
        },
        dynamicCardsMiddle = if (dynamicCardsEnabled) {
            dynamicCards(DalvozaViewModel.Constants.DalvozaTags.secondaryTag, events, account, telnoNixViewModelFactory)
        } else {
            emptyList()
        },
        navigationState = navigationState,
    )
}

/**
 * Opening an offer (or the shop) may claim it: back on the hub the offers and claimed rewards are
 * fetched again, and until then the hub waits for that recheck. Opening an offer or a group may
 * spend points: back on the hub the points are fetched again. Refresh and closing the terms or
 * offer screens reload the points too.
 */
@Composable
private fun produceClaimedOfferRecheck(
    events: Flow<DalvozaEvent>,
    account: Account,
    oeBackendEnabled: Boolean,
    loyaltyPointsSource: LoyaltyPointsSource,
    offerRepository: DalvozaOfferRepository,
    groupsRepository: DalvozaGroupsRepository,
    logger: AppLogger,
): Boolean {
    // Both flags are keyed on the account, so an account switch starts with nothing pending.
    val waitingForClaim = remember(account) { mutableStateOf(false) }
    val pointsMayHaveChanged = remember(account) { mutableStateOf(false) }
    // One coroutine feeds both collectors in order: each event reaches the claim collector before
    // the points one, and a suspending emit in the first delays the second.
    LaunchedEffect(events, waitingForClaim, pointsMayHaveChanged) {
        val claimState = ClaimStateCollector(waitingForClaim)
        val offerState = OfferStateCollector(pointsMayHaveChanged)
        events.collect { event ->
            claimState.emit(event)
            offerState.emit(event)
        }
    }
    // Kept in its own effect, keyed on the points source, so changes to the flags above don't
    // restart it.
    LaunchedEffect(events, loyaltyPointsSource) {
        events.collect(LinkActionCollector(logger, loyaltyPointsSource))
    }
    val lifecycle = rememberPlatformLifecycle()
    LaunchedEffect(lifecycle, account, oeBackendEnabled) {
        // On each resume the claim recheck runs first, and the points check starts only after that
        // invoke returns. Both read the flags that the event collectors above set.
        lifecycle.repeatOnResumed {
            ClaimWaitingStateProducer(
                waitingForClaim, account, oeBackendEnabled, logger, offerRepository, groupsRepository,
            ).invoke()
            BalanceStateCollector(pointsMayHaveChanged, logger, loyaltyPointsSource).invoke(this)
        }
    }
    return waitingForClaim.value
}

@Composable
private fun produceSelectedHistoryType(events: Flow<DalvozaEvent>): HistoryType {
    // Starts on Points and has no key, so the choice lasts as long as the enrolled branch stays
    // composed.
    val selected = remember { mutableStateOf(HistoryType.Points) }
    LaunchedEffect(events, selected) {
        // Keyed on the state object, not its value, so picking a type doesn't restart the
        // collection.
        FilteringFlow(events).collect(StateValueCollector(selected))
    }
    return selected.value
}

/** The notice of the hub, while its flag is on; fetched on start and on every Refresh. */
@Composable
private fun noticeState(
    events: Flow<DalvozaEvent>,
    featureFlagManager: FeatureFlagManager2,
    noticeBoardService: KrakenSelectionService,
    logger: AppLogger,
): Notice? {
    val enabled = featureFlagManager.collectFlagAsState(DalvozaNoticeEnabledFlag).value
    // Restarts when the flag flips, and does nothing while the flag is off, so turning it on
    // triggers the first fetch.
    LaunchedEffect(enabled, noticeBoardService) {
        if (enabled) fetchNoticeBoard(logger, noticeBoardService)
    }
    LaunchedEffect(enabled, events, noticeBoardService) {
        // The filtered flow must emit only Refresh events, since the cast throws for any other
        // event.
        if (enabled) {
            NoticeCardFilteredFlow(events)
                .map { it as DalvozaEvent.Refresh }
                .collect(EnrollmentStateForwarder(logger, noticeBoardService))
        }
    }
    // With the flag off no source is observed, and the notice is null until the notice source
    // emits.
    val notices = remember(enabled, noticeBoardService) {
        if (enabled) noticeBoardService.observeSource(DALVOZA_NOTICE_SOURCE) else emptyFlow()
    }
    return notices.collectAsState(null).value
}

@Composable
private fun balanceState(
    events: Flow<DalvozaEvent>,
    account: Account,
    factory: OctopointsBalanceViewModel.OctopointsBalanceViewModelFactory,
    loyaltyPointsSource: LoyaltyPointsSource,
    logger: AppLogger,
): OctopointsBalanceState {
    // The points are fetched once per account when the enrolled branch is composed.
    LaunchedEffect(account, loyaltyPointsSource) {
        fetchOctopoints(logger, loyaltyPointsSource)
    }
    val viewModel = remember(account, factory) { factory.create(account) }
    // Remembered per events flow. The mapper re-emits hub events as the balance view model's own
    // events, and events is collected only once the view model collects balanceEvents.
    val balanceEvents = remember(events) { flow<ViewEvent> { events.collect(BalanceActionMapper(this)) } }
    return viewModel.viewState(balanceEvents)
}

@Composable
private fun historyState(
    events: Flow<DalvozaEvent>,
    account: Account,
    krakenSelectionRepository: KrakenSelectionRepository,
    factory: OctopointsHistoryViewModel.ViewModelFactory,
): PointsAmount {
    // The selected market is read only when the view model is created, so a later change of
    // selection reaches it only once the account or factory changes.
    val viewModel = remember(account, factory) { factory.create(account, krakenSelectionRepository.getSelectedKraken()) }
    val historyEvents = remember(events) { flow<ScreenEvent> { events.collect(HistoryActionMapper(this)) } }
    return viewModel.viewState(historyEvents)
}

@Composable
private fun zenvoLorState(
    events: Flow<DalvozaEvent>,
    account: Account,
    factory: ZenvoLorViewModel.ViewModelFactory,
): ZenvoLorState? {
    val viewModel = remember(account, factory) { factory.create(account) }
    // Hub events are mapped to this view model's own events; the result is null when the view
    // model gives no state.
    val zenvoLorEvents = remember(events) { flow<ZenvoLorEvent> { events.collect(ZenvoLorMapper(this)) } }
    return viewModel.viewState(zenvoLorEvents)
}

@Composable
private fun alwaysOnOffersState(
    events: Flow<DalvozaEvent>,
    account: Account,
    oeBackendEnabled: Boolean,
    factory: DalvozaAlwaysOnOffersViewModel.ViewModelFactory,
): DalvozaAlwaysOnOffersViewModel.ViewState {
    // Also keyed on the backend flag, so toggling the flag builds a view model for the other
    // backend.
    val viewModel = remember(account, oeBackendEnabled, factory) { factory.create(account, oeBackendEnabled) }
    val offerEvents = remember(events) {
        flow<DalvozaAlwaysOnOffersViewModel.Event> { events.collect(AlwaysOnOffersMapper(this)) }
    }
    return viewModel.viewState(offerEvents)
}

@Composable
private fun rewardHistoryState(
    events: Flow<DalvozaEvent>,
    oeBackendEnabled: Boolean,
    factory: RewardHistoryViewModel.RewardHistoryFactory,
): RewardHistoryViewModel.RewardHistoryState? {
    // Not keyed on the account: an account switch keeps this view model, while a backend change
    // replaces it.
    val viewModel = remember(oeBackendEnabled, factory) { factory.create(oeBackendEnabled) }
    val historyEvents = remember(events) { flow<RewardHistoryAction> { events.collect(RewardHistoryMapper(this)) } }
    return viewModel.viewState(historyEvents)
}

/** The dynamic cards of one of the hub's card slots (its dashboard screen id). */
@Composable
private fun dynamicCards(
    dashboardScreenId: String,
    events: Flow<DalvozaEvent>,
    account: Account,
    factory: TelnoNixViewModel.ViewModelFactory,
): List<DynamicSection> {
    val viewModel = remember(dashboardScreenId, account, factory) {
        // One view model per screen id and account, created from the account number with the last
        // two arguments null.
        factory.create(dashboardScreenId, account.number, null, null)
    }
    val cardEvents = remember(events) { flow<TelnoNixEvent> { events.collect(DynamicCardsMapper(this)) } }
    // Only the sections are kept from the card view model's state.
    return viewModel.viewState(cardEvents).sections
}
