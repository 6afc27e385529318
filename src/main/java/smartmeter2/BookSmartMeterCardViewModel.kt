/*
 * Builds the state of a smart meter installation card for a Compose view model: viewState combines
 * a card type and a navigation target into CardState. A card type needs the feature flag on, the
 * property's interest flag true, a non-null installation interest and eligible meters gathered
 * across all of the account's properties; resolveCardType then picks booking or register-interest.
 * Save calls to the interest repository run once when their keys change and again on every Refresh
 * event; API errors are dropped and operation errors logged. Booking and discover clicks set a web
 * navigation target that stays until OnNavigationFinished clears it.
 */
package smartmeter2

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.energy.meter.MeterPoint
import app.error.ApiError
import app.error.OperationError
import featureflags.compose.collectAsState
import app.property3.Property
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Keeps the account and property for one card and passes them, with its dependencies, to the
 * top-level viewState composable; it holds no state of its own.
 */
class BookSmartMeterCardViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val smartMeterInterestRepository: SmartMeterInterestRepository,
    private val accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
    private val getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
    private val featureFlagManager: FeatureFlagManager2,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<SmartMeterEvent, CardState>() {

    @Composable
    override fun viewState(events: Flow<SmartMeterEvent>) = viewState(
        accountNumber = accountNumber,
        propertyId = propertyId,
        events = events,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        interestRepository = smartMeterInterestRepository,
        eligibility = accountCanInstallSmartMeters,
        linksUseCase = getSmartMeterLinksUseCase,
        featureFlags = featureFlagManager,
        analytics = analyticsProvider,
        logger = logger,
    )

    /**
     * Takes the per-card account and property at creation time, so the shared dependencies are
     * supplied once to the factory instead.
     */
    interface Factory : ComposeViewModelFactory<SmartMeterEvent, CardState> {
        fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<SmartMeterEvent, CardState>
    }

    /**
     * Holds the shared dependencies and builds a new view model for each account and property pair
     * it is given.
     */
    class FactoryImpl(
        private val propertyRepository: PropertyRepository,
        private val meterRepository: PropertyMetersRepository,
        private val smartMeterInterestRepository: SmartMeterInterestRepository,
        private val accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
        private val getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
        private val featureFlagManager: FeatureFlagManager2,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {

        override fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<SmartMeterEvent, CardState> = BookSmartMeterCardViewModel(
            accountNumber = accountNumber,
            propertyId = propertyId,
            propertyRepository = propertyRepository,
            meterRepository = meterRepository,
            smartMeterInterestRepository = smartMeterInterestRepository,
            accountCanInstallSmartMeters = accountCanInstallSmartMeters,
            getSmartMeterLinksUseCase = getSmartMeterLinksUseCase,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}

/**
 * Calls saveInterest for the property; ApiError is dropped silently, OperationError is logged, and
 * any other throwable reaches the effect that launched it.
 */
private suspend fun fetchEligibilityAndSuppressErrors(
    repository: SmartMeterInterestRepository,
    propertyId: String,
    logger: AppLogger,
) {
    try {
        repository.saveInterest(propertyId)
    } catch (_: ApiError) {
    } catch (e: OperationError) {
        logger.logOperationError(e)
    }
}

/**
 * Same error handling as the function above, around saveInstallationInterest for the account and
 * property.
 */
private suspend fun fetchInterestAndSuppressErrors(
    repository: SmartMeterInterestRepository,
    accountNumber: String,
    propertyId: String,
    logger: AppLogger,
) {
    try {
        repository.saveInstallationInterest(accountNumber, propertyId)
    } catch (_: ApiError) {
    } catch (e: OperationError) {
        logger.logOperationError(e)
    }
}

/**
 * True only for a recorded answer other than Interested: NotNow, NotInterested or Unknown give
 * true, while Interested and null give false.
 */
private fun isInterestUndecided(interest: SmartMeterInstallationInterest) =
    interest.smartMeterInterest != null &&
        interest.smartMeterInterest != SmartMeterInterest.Interested

/**
 * Returns every meter point across the account's properties, or an empty list while the flag is
 * off or no properties have arrived.
 */
@Composable
fun produceAccountMetersState(
    accountNumber: String,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    canInstallSmartMeters: Boolean,
): List<MeterPoint> {
    if (!canInstallSmartMeters) return emptyList()

    val propertiesFlow =
        remember(accountNumber, propertyRepository) {
            propertyRepository.observeProperties(accountNumber)
        }
    val properties by propertiesFlow.collectAsState(emptyList())
    // Also matches the initial empty value, so produceMetersState never gets an empty property
    // list and the caller sees empty until at least one property is emitted.
    if (properties == emptyList<Property>()) return emptyList()

    return produceMetersState(properties, meterRepository)
}

/**
 * Decides which card to show, with null meaning none; each early return stops the composables
 * below it from running in that composition.
 */
@Composable
private fun produceCardType(
    events: Flow<SmartMeterEvent>,
    accountNumber: String,
    propertyId: String,
    interestRepository: SmartMeterInterestRepository,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    eligibility: SmartMeterInstallationEligibility,
    featureFlags: FeatureFlagManager2,
    logger: AppLogger,
): SmartMeterCardType? {
    val canDisplaySmartMeterInstallationCard by featureFlags.collectAsState(
        SmartMeterInstallationCardFlag,
    )
    // With the flag off nothing below runs: no interest is observed, no meters are loaded and no
    // save calls are made.
    if (!canDisplaySmartMeterInstallationCard) return null

    val smartMeterInstallationInterestForPropertyFlow =
        remember(propertyId, interestRepository) {
            interestRepository.observeInterest(propertyId)
        }
    // Starts as false, so the card stays hidden until the repository emits true.
    val smartMeterInstallationInterestForProperty by
        smartMeterInstallationInterestForPropertyFlow.collectAsState(false)

    // The flag is already known to be true here, so this always loads the account's meters.
    val meters =
        produceAccountMetersState(
            accountNumber,
            propertyRepository,
            meterRepository,
            canDisplaySmartMeterInstallationCard,
        )

    // Runs once for each distinct set of keys, calling saveInterest for the property.
    LaunchedEffect(accountNumber, propertyId, interestRepository, logger) {
        fetchEligibilityAndSuppressErrors(interestRepository, propertyId, logger)
    }

    LaunchedEffect(accountNumber, propertyId, interestRepository, events, logger) {
        // collectLatest cancels a save still in progress when another Refresh arrives, so only the
        // newest one finishes.
        events.filterIsInstance<SmartMeterEvent.Refresh>().collectLatest {
            fetchEligibilityAndSuppressErrors(interestRepository, propertyId, logger)
        }
    }

    // Placed after both effects, so the save calls run even while the interest flag is false and
    // the card is hidden.
    if (!smartMeterInstallationInterestForProperty) return null

    val installation =
        produceEligibleSmartMeterInterestState(
            accountNumber,
            propertyId,
            events,
            interestRepository,
            logger,
        )

    // installation is null until its flow first emits, which keeps the card hidden; the second
    // argument is always true at this point.
    return installation?.let {
        resolveCardType(
            installation,
            smartMeterInstallationInterestForProperty,
            eligibility.isEligible(meters),
        )
    }
}

/**
 * Observes the installation interest for the account and property and triggers a save on entry and
 * on each Refresh; returns null until the flow first emits.
 */
@Composable
private fun produceEligibleSmartMeterInterestState(
    accountNumber: String,
    propertyId: String,
    events: Flow<SmartMeterEvent>,
    interestRepository: SmartMeterInterestRepository,
    logger: AppLogger,
): SmartMeterInstallationInterest? {
    val observeFlow =
        remember(accountNumber, propertyId, interestRepository) {
            interestRepository.observeInstallationInterest(accountNumber, propertyId)
        }
    val installationInterest = observeFlow.collectAsState(null)

    LaunchedEffect(accountNumber, propertyId, interestRepository, logger) {
        fetchInterestAndSuppressErrors(interestRepository, accountNumber, propertyId, logger)
    }

    LaunchedEffect(accountNumber, propertyId, interestRepository, events, logger) {
        events.filterIsInstance<SmartMeterEvent.Refresh>().collectLatest {
            fetchInterestAndSuppressErrors(interestRepository, accountNumber, propertyId, logger)
        }
    }

    return installationInterest.value
}

/**
 * Merges the meter flows of every property into one flat list; combine emits only after each
 * property's flow has emitted once, so the list stays empty until then. Example: meters [a] and
 * [b, c] give [a, b, c].
 */
@Composable
fun produceMetersState(
    properties: List<Property>,
    meterRepository: PropertyMetersRepository,
): List<MeterPoint> =
    remember(properties, meterRepository) {
        // A new property list builds a new combined flow, and collection moves to it from the old
        // one.
        combine(
            properties.map { meterRepository.observeMeters(it.id) },
        ) { it.flatMap { it } }
    }.collectAsState(emptyList()).value

/**
 * Turns click events into a web navigation target that persists across recompositions until
 * OnNavigationFinished sets it back to null; Refresh is ignored here.
 */
@Composable
private fun produceNavigationState(
    events: Flow<SmartMeterEvent>,
    accountNumber: String,
    linksUseCase: GetSmartMeterLinksUseCase,
    analytics: AnalyticsProvider,
): NavigationState? {
    val screenState = remember { mutableStateOf<NavigationState?>(null) }

    LaunchedEffect(events, accountNumber, linksUseCase, analytics) {
        events.collect { event ->
            when (event) {
                SmartMeterEvent.OnSmartMeterBookingClicked -> {
                    // With no link for the account the click is ignored: no analytics event is
                    // sent and the state does not change.
                    linksUseCase.getLinkForAccount(accountNumber)?.let {
                        analytics.sendEvent(AnalyticsEvent.SmartMeterBookingClicked)
                        screenState.value = NavigationState.Web(NavigationLink.Booking(it))
                    }
                }

                SmartMeterEvent.OnSmartMeterDiscoverClicked -> {
                    // Same pattern for discover: analytics is sent only when a link exists.
                    linksUseCase.getLink()?.let {
                        analytics.sendEvent(AnalyticsEvent.SmartMeterRegistrationClicked)
                        screenState.value = NavigationState.Web(NavigationLink.RegisterInterest(it))
                    }
                }

                SmartMeterEvent.OnNavigationFinished -> screenState.value = null
                else -> {}
            }
        }
    }

    return screenState.value
}

/**
 * Worked cases: Interested with slots gives BookingAvailable; null interest without slots gives
 * RegisterInterest; Interested without slots gives null; NotNow with slots gives null because the
 * first branch wins.
 */
private fun resolveCardType(
    installation: SmartMeterInstallationInterest,
    featureEnabled: Boolean,
    canInstallSmartMeters: Boolean,
): SmartMeterCardType? =
    when {
        !canInstallSmartMeters ||
            isInterestUndecided(installation) ||
            !featureEnabled ->
            null
        // Checked before the null test, so a null interest with slots still gives
        // BookingAvailable.
        installation.hasInstallationTimeSlots ->
            SmartMeterCardType.BookingAvailable
        installation.smartMeterInterest == null ->
            SmartMeterCardType.RegisterInterest
        else ->
            null
    }

/**
 * Runs both producers on each composition; the navigation state is exposed only inside Loaded, so
 * it is not passed on while no card shows.
 */
@Composable
private fun viewState(
    accountNumber: String,
    propertyId: String,
    events: Flow<SmartMeterEvent>,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    interestRepository: SmartMeterInterestRepository,
    eligibility: SmartMeterInstallationEligibility,
    linksUseCase: GetSmartMeterLinksUseCase,
    featureFlags: FeatureFlagManager2,
    analytics: AnalyticsProvider,
    logger: AppLogger,
): CardState {
    val eligibilityStatus =
        produceCardType(
            events,
            accountNumber,
            propertyId,
            interestRepository,
            propertyRepository,
            meterRepository,
            eligibility,
            featureFlags,
            logger,
        )

    // Called whatever the card type, so click collection keeps running even when no card is shown.
    val navigationState =
        produceNavigationState(events, accountNumber, linksUseCase, analytics)

    return when {
        eligibilityStatus == null ->
            CardState.NoCard
        else ->
            CardState.Loaded(eligibilityStatus, navigationState)
    }
}
