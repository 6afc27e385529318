/*
 * Builds the dashboard discount card as composable state, returning null while the feature flag is
 * off or before any status has been emitted. When enabled, it collects a status flow, fetches on
 * first composition and on each Refresh event, tracks a navigation target that CardClicked sets
 * and NavigationFinished clears, and sends one analytics event per click. The same events flow is
 * collected separately by three LaunchedEffect blocks. The status and the navigation target are
 * merged into a single card.
 */
package lorderio.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.dashboard.DashboardCard
import app.error.DomainException
import app.lorderio.LordeRioStatusUseCase
import app.lorderio.FetchLordeRioStatusUseCase
import app.lorderio.HeadlessUrlFactory
import app.dalvetia.LordeRioStatus
import app.featureflags.FeatureFlagManager2
import app.featureflags.compose.collectAsState
import app.flags.LordeRioCardEnabledFlag
import app.logging.AppLogger
import app.logging.reportError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf

@Composable
fun viewState(
    events: Flow<LordeRioViewModel.Event>,
    accountNumber: String,
    propertyId: String,
    fetchLordeRioStatus: FetchLordeRioStatusUseCase,
    lordeRioStatus: LordeRioStatusUseCase,
    getLordeRioLink: HeadlessUrlFactory,
    featureFlagManager: FeatureFlagManager2,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider,
): DashboardCard.LordeRioCard? {
    // Reading the flag as state makes a flag change recompose this branch; when it turns off, the
    // effects inside enabledState leave composition and are cancelled.
    val enabled = featureFlagManager.collectAsState(LordeRioCardEnabledFlag).value
    val lordeRioCardState = if (enabled) {
        enabledState(
            events = events,
            accountNumber = accountNumber,
            propertyId = propertyId,
            fetchLordeRioStatus = fetchLordeRioStatus,
            lordeRioStatus = lordeRioStatus,
            getLordeRioLink = getLordeRioLink,
            logger = logger,
            analyticsProvider = analyticsProvider,
        )
    } else {
        null
    }
    return lordeRioCardState
}

@Composable
private fun enabledState(
    events: Flow<LordeRioViewModel.Event>,
    accountNumber: String,
    propertyId: String,
    fetchLordeRioStatus: FetchLordeRioStatusUseCase,
    lordeRioStatus: LordeRioStatusUseCase,
    getLordeRioLink: HeadlessUrlFactory,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider,
): DashboardCard.LordeRioCard? {
    val status = produceStatus(
        events = events,
        accountNumber = accountNumber,
        propertyId = propertyId,
        fetchLordeRioStatus = fetchLordeRioStatus,
        lordeRioStatus = lordeRioStatus,
        logger = logger,
    )
    val navigationState =
        produceNavigationState(events = events, accountNumber = accountNumber, getLordeRioLink = getLordeRioLink)
    analyticsEvents(events = events, analyticsProvider = analyticsProvider)
    // Keyed on both inputs, so a new status or target rebuilds the card; buildState reads no
    // snapshot state, so derivedStateOf only wraps its plain result.
    return remember(status, navigationState) {
        derivedStateOf { buildState(status = status, navigationState = navigationState) }
    }.value
}

@Composable
private fun produceStatus(
    events: Flow<LordeRioViewModel.Event>,
    accountNumber: String,
    propertyId: String,
    fetchLordeRioStatus: FetchLordeRioStatusUseCase,
    lordeRioStatus: LordeRioStatusUseCase,
    logger: AppLogger,
): LordeRioStatus? {
    // The status is read once each time accountNumber, propertyId or lordeRioStatus changes. Later
    // fetches do not re-read it here.
    val statusFlow = remember(key1 = accountNumber, key2 = propertyId, lordeRioStatus) {
        // A propertyId that is not an integer, such as "12a", makes toInt throw here, outside any
        // catch.
        lordeRioStatus(accountNumber, propertyId.toInt())
    }
    // Until the flow emits, this stays null, so buildState returns no card.
    val statusState = statusFlow.collectAsState(initial = null)

    // The fetch result is discarded; the returned status comes only from statusFlow.
    LaunchedEffect(accountNumber, propertyId, fetchLordeRioStatus, logger) {
        fetchLordeRioStatus(
            accountNumber = accountNumber,
            propertyId = propertyId,
            fetchLordeRioStatusUseCase = fetchLordeRioStatus,
            logger = logger
        )
    }
    // collect waits for each fetch to finish, so Refresh events are handled one at a time, in
    // order.
    LaunchedEffect(events, accountNumber, propertyId, fetchLordeRioStatus, logger) {
        events
            .filterIsInstance<LordeRioViewModel.Event.Refresh>()
            .collect {
                fetchLordeRioStatus(
                    accountNumber = accountNumber,
                    propertyId = propertyId,
                    fetchLordeRioStatusUseCase = fetchLordeRioStatus,
                    logger = logger
                )
            }
    }
    return statusState.value
}

private suspend fun fetchLordeRioStatus(
    accountNumber: String,
    propertyId: String,
    fetchLordeRioStatusUseCase: FetchLordeRioStatusUseCase,
    logger: AppLogger,
) {
    // Only DomainException is caught and logged; any other exception, including
    // NumberFormatException from toInt, propagates out of the calling LaunchedEffect.
    try {
        fetchLordeRioStatusUseCase(
            accountNumber = accountNumber,
            propertyId = propertyId.toInt(),
        )
    } catch (thr: DomainException) {
        logger.reportError(thr)
    }
}

private fun buildState(
    status: app.dalvetia.LordeRioStatus?,
    navigationState: DashboardCard.LordeRioCard.LordeRioTarget?,
): DashboardCard.LordeRioCard? {
    // A null status gives no card even if navigationState is set, so a click before the status
    // loads has no visible effect.
    when (status) {
        null -> return null
        else -> return DashboardCard.LordeRioCard(
            source = status.discountSource,
            discountPercentage = status.discountPercentage,
            navigationState = navigationState,
        )
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<LordeRioViewModel.Event>,
    accountNumber: String,
    getLordeRioLink: HeadlessUrlFactory,
): DashboardCard.LordeRioCard.LordeRioTarget? {
    val navigationState = remember { mutableStateOf<DashboardCard.LordeRioCard.LordeRioTarget?>(null) }
    // Keyed only on events, so the collector keeps the accountNumber and getLordeRioLink captured
    // at launch, and the remembered target survives changes to either.
    LaunchedEffect(key1 = events) {
        events.collect {
            when (it) {
                // Each click builds a new web link from the captured account number and replaces
                // any target still pending.
                LordeRioViewModel.Event.CardClicked -> navigationState.value =
                    DashboardCard.LordeRioCard.LordeRioTarget.WebLordeRioTarget(
                        DashboardCard.LordeRioCard.LordeRioLink.WebLordeRioLink(getLordeRioLink.create(accountNumber))
                    )

                // Resetting to null removes the target from the card until the next click.
                LordeRioViewModel.Event.NavigationFinished -> {
                    navigationState.value = null
                }

                else -> Unit
            }
        }
    }
    return navigationState.value
}

@Composable
private fun analyticsEvents(
    events: Flow<LordeRioViewModel.Event>,
    analyticsProvider: AnalyticsProvider,
) {
    LaunchedEffect(events) {
        events
            .filterIsInstance<LordeRioViewModel.Event.CardClicked>()
            .collect {
                // Sent for every CardClicked, whether or not a status or card exists.
                analyticsProvider.sendEvent(AnalyticsEvent.LordeRioDashboardButtonClicked)
            }
    }
}
