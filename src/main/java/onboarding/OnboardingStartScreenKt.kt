/*
 * Turns the onboarding start screen's event flow and data sources into one StartScreenState
 * through a chain of composables. The current account is observed first, and a per-account picker
 * view model supplies the selected property. Meter and device data for that property are then
 * observed and refreshed to decide eligibility, while Continue events become a navigation
 * destination. A shared SetupState carries the results between stages: effects write the account
 * number, property id, CHF device id and fuel types into it, and navigateState reads them when
 * Continue arrives. Analytics tracking listens to the same event flow and runs however far the
 * chain has got.
 */
@file:JvmName("OnboardingStartScreenKt")

package onboarding

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.analytics3.AnalyticsEvent
import app.analytics4.AnalyticsScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import appconfig.AppConfigFetcher
import app.error.DomainException
import faq.SmartDeviceEmailData
import featureflags.FeatureFlagManager
import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import app.logging.AppLogger
import app.energy.meter.MeterPoint
import app.flags.ObroVelOnboardingFlowRebuildFlag
import mvi.rememberScreenLifecycle
import mvi.repeatOnResume
import property.EvreLioEvent
import property.EvreLioViewState
import app.property.usage.PropertyDataSource
import app.property5.PropertyMetersRepository
import evrelio.EvreLioViewModel
import usage.SmartMeterDevice
import usage.SmartMeterType

/**
 * Public entry point that forwards every argument to buildViewState, passing flow as events.
 */
@Composable
internal fun viewState(
    flow: Flow<StartScreenEvent>,
    setupState: SetupState,
    accountRepository: AccountRepository,
    propertyDataSource: PropertyDataSource,
    propertyMetersRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    evreLioFactory: EvreLioViewModel.Factory,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): StartScreenState = buildViewState(
    events = flow,
    setupState = setupState,
    accountRepository = accountRepository,
    propertyDataSource = propertyDataSource,
    propertyMetersRepository = propertyMetersRepository,
    featureFlagManager = featureFlagManager,
    evreLioFactory = evreLioFactory,
    appConfigFetcher = appConfigFetcher,
    analyticsProvider = analyticsProvider,
    logger = logger
)

@Composable
private fun produceLoadedState(
    flow: Flow<StartScreenEvent>,
    account: Account,
    setupState: SetupState,
    propertyDataSource: PropertyDataSource,
    propertyMetersRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    evreLioFactory: EvreLioViewModel.Factory,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger,
): StartScreenState {
    // The picker state is built before the property check below, so the picker is already shown
    // while no property is selected yet.
    val evreLioState = evreLioViewState(
        flow = flow,
        account = account,
        evreLioFactory = evreLioFactory,
    )

    // The effect runs after composition and again only when the account changes. A Continue
    // collected before it runs would read whatever accountNumber setupState held before.
    LaunchedEffect(account) {
        setupState.accountNumber = account.number
    }

    // Until a property is selected, show the picker with a loading indicator.
    val propertyId = evreLioState.selectedProperty?.id
        ?: return StartScreenState.Loaded(
            evreLioState,
            setupState,
            continueButtonEnabled = false,
            requiresEvreLio = true,
            navigationState = null
        )

    // Reached only once a property id exists, so eligibility lookups always have a concrete id to
    // work with.
    return producePropertyResolvedViewState(
        flow = flow,
        accountNumber = account.number,
        propertyId = propertyId,
        evreLioViewState = evreLioState,
        setupState = setupState,
        propertyDataSource = propertyDataSource,
        propertyMetersRepository = propertyMetersRepository,
        featureFlagManager = featureFlagManager,
        appConfigFetcher = appConfigFetcher,
        logger = logger
    )
}

@Composable
private fun producePropertyResolvedViewState(
    flow: Flow<StartScreenEvent>,
    accountNumber: String,
    propertyId: String,
    evreLioViewState: EvreLioViewState,
    setupState: SetupState,
    propertyDataSource: PropertyDataSource,
    propertyMetersRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    appConfigFetcher: AppConfigFetcher,
    logger: AppLogger,
): StartScreenState {
    val eligibility = eligibilityState(
        propertyMetersRepository = propertyMetersRepository,
        propertyDataSource = propertyDataSource,
        setupState = setupState,
        propertyId = propertyId,
        logger = logger
    )
    val navigation = navigateState(
        events = flow,
        setupState = setupState,
        featureFlagManager = featureFlagManager
    )
    // The navigation State object itself is a key, and derivedStateOf reads navigation.value. A
    // Continue therefore updates the returned state without creating new keys, while a new
    // eligibility value or picker state rebuilds the derived state.
    return remember(setupState, evreLioViewState, eligibility, navigation) {
        derivedStateOf {
            resolveViewState(
                eligibility,
                accountNumber,
                evreLioViewState,
                appConfigFetcher,
                navigation,
                setupState
            )
        }
    }.value
}

/**
 * Ineligible maps to Error, which still shows the picker so the user can choose another property.
 * Loading hides the picker behind a full Loading state. Eligible enables Continue and exposes the
 * latest destination.
 */
private fun resolveViewState(
    eligibility: EligibilityState,
    accountNumber: String,
    evreLioViewState: EvreLioViewState,
    appConfigFetcher: AppConfigFetcher,
    navigation: State<OnboardingDestination?>,
    setupState: SetupState,
): StartScreenState = when (eligibility) {
    is EligibilityState.Ineligible -> createPickerState(
        accountNumber = accountNumber,
        pickerState = evreLioViewState,
        appConfigFetcher = appConfigFetcher
    )

    is EligibilityState.Loading -> StartScreenState.Loading
    is EligibilityState.Eligible -> StartScreenState.Loaded(
        evreLioViewState,
        setupState,
        continueButtonEnabled = true,
        requiresEvreLio = false,
        navigationState = navigation.value
    )
}

@Composable
private fun evreLioViewState(
    flow: Flow<StartScreenEvent>,
    account: Account,
    evreLioFactory: EvreLioViewModel.Factory,
): EvreLioViewState {
    // Keyed on account, so switching accounts creates a new view model and the previous picker
    // selection is dropped.
    val evreLioViewModel = remember(account) {
        evreLioFactory.createViewModel(
            account = account,
        )
    }
    return evreLioViewModel.viewState(
        events = flow.mapToEvreLioAction()
    )
}

/**
 * Despite its name, this returns the Error state. EligibilityState.Ineligible carries no device
 * id, so deviceID is always left blank here.
 */
private fun createPickerState(
    accountNumber: String,
    pickerState: EvreLioViewState,
    appConfigFetcher: AppConfigFetcher,
): StartScreenState.Error {
    return StartScreenState.Error(
        evreLioState = pickerState,
        emailData = SmartDeviceEmailData(
            accountNumber = accountNumber,
            deviceID = "",
            appConfigFetcher = appConfigFetcher
        )
    )
}

@Composable
private fun Flow<StartScreenEvent>.mapToEvreLioAction(): Flow<EvreLioEvent> = remember(this) {
    // Only SelectProperty events reach the picker. The lambda never returns null, so mapNotNull
    // acts as a plain map.
    filterIsInstance<OnboardingEvent.SelectProperty>().mapNotNull {
        EvreLioEvent.PropertySelected(it.property)
    }
}

/**
 * A refresh failure wins over any data already emitted. A null list means nothing has arrived yet,
 * since collectAsState starts at null. For example, [smart gas point, non-smart point, null] gives
 * Loaded([gas]). A list with only non-smart points gives Error.
 */
private fun filterFuelTypes(
    meters: State<List<MeterPoint?>?>,
    loadFailed: MutableState<Boolean>,
): FuelTypesState {
    val meterList = meters.value
    return when {
        loadFailed.value -> FuelTypesState.Error
        meterList == null -> FuelTypesState.Loading
        else -> {
            val filtered = meterList.filterIsInstance<MeterPoint.SmartMeterPoint>()
            val fuelTypes = filtered.map {
                it.meteredResource
            }

            if (fuelTypes.isNotEmpty()) {
                FuelTypesState.Loaded(fuelTypes)
            } else {
                FuelTypesState.Error
            }
        }
    }
}

@Composable
private fun eligibilityState(
    propertyMetersRepository: PropertyMetersRepository,
    propertyDataSource: PropertyDataSource,
    setupState: SetupState,
    propertyId: String,
    logger: AppLogger,
): EligibilityState {
    val fuelTypesState = fuelTypes(propertyMetersRepository, propertyId, logger)
    val chfDeviceIdState = chfDeviceID(propertyDataSource, propertyId, logger)
    // Keyed on the two result values and the property id, so the eligibility result is recomputed
    // whenever either lookup changes state.
    val state = remember(propertyId, fuelTypesState, chfDeviceIdState) {
        derivedStateOf {
            buildEligibility(fuelTypesState, chfDeviceIdState, propertyId)
        }
    }.value

    // SetupState is written only when the result is Eligible. Ineligible or Loading leaves earlier
    // values in place, so it can still hold data from a previously selected property.
    LaunchedEffect(state) {
        if (state is EligibilityState.Eligible) {
            setupState.chfDeviceId = state.chfDeviceID
            setupState.propertyId = state.propertyID
            setupState.fuelTypes = state.fuelTypes
        }
    }
    return state
}

/**
 * Both lookups must be Loaded for Eligible. One Error is enough for Ineligible, even if the other
 * is still Loading: fuel Loading with device Error gives Ineligible. Every other mix gives
 * Loading.
 */
private fun buildEligibility(
    fuelTypesState: FuelTypesState,
    chfDeviceIdState: DevicesEnableNotificationsState,
    propertyId: String,
): EligibilityState = when {
    fuelTypesState is FuelTypesState.Loaded && chfDeviceIdState is DevicesEnableNotificationsState.Loaded ->
        EligibilityState.Eligible(
            propertyID = propertyId,
            chfDeviceID = chfDeviceIdState.id,
            fuelTypes = fuelTypesState.fuelTypes
        )

    fuelTypesState is FuelTypesState.Error
            || chfDeviceIdState is DevicesEnableNotificationsState.Error -> EligibilityState.Ineligible

    else -> EligibilityState.Loading
}

@Composable
private fun fuelTypes(
    propertyMetersRepository: PropertyMetersRepository,
    propertyId: String,
    logger: AppLogger,
): FuelTypesState {
    // The observed flow is remembered per property and repository. collectAsState starts at null,
    // which filterFuelTypes treats as Loading.
    val meters = remember(propertyId, propertyMetersRepository) {
        propertyMetersRepository.observeMeters(propertyId)
    }.collectAsState(initial = null)

    // Set when refreshing the meters fails; the fuel types then count as unavailable.
    val loadFailed = remember(propertyId, propertyMetersRepository) { mutableStateOf(false) }
    // The refresh restarts when the property changes. Only DomainException is caught and turned
    // into the failure flag; any other exception from refreshMeters propagates.
    LaunchedEffect(propertyMetersRepository, propertyId, loadFailed) {
        try {
            propertyMetersRepository.refreshMeters(propertyId)
        } catch (e: DomainException) {
            loadFailed.value = true
            logger.logError(e)
        }
    }
    // Keyed on the State holders rather than their values. derivedStateOf follows later changes to
    // meters and loadFailed through its reads.
    return remember(meters, loadFailed) {
        derivedStateOf { filterFuelTypes(meters, loadFailed) }
    }.value
}

@Composable
private fun chfDeviceID(
    propertyDataSource: PropertyDataSource,
    propertyId: String,
    logger: AppLogger,
): DevicesEnableNotificationsState {
    // Mirrors fuelTypes: the observed property starts at null, meaning Loading, and is remembered
    // per property and data source.
    val usagesAndServices = remember(propertyId, propertyDataSource) {
        propertyDataSource.observeProperty(propertyId)
    }.collectAsState(initial = null)

    // Set when refreshing the property fails; the CHF device then counts as unavailable.
    val loadFailed = remember(propertyId, propertyDataSource) { mutableStateOf(false) }
    // Only DomainException is caught and turned into the failure flag; the effect restarts when
    // the property changes.
    LaunchedEffect(propertyDataSource, propertyId, loadFailed) {
        try {
            propertyDataSource.refreshProperty(propertyId)
        } catch (e: DomainException) {
            loadFailed.value = true
            logger.logError(e)
        }
    }
    return remember(usagesAndServices, loadFailed) {
        derivedStateOf { findChfDeviceId(usagesAndServices, loadFailed) }
    }.value
}

/**
 * A refresh failure wins over loaded data. If several CHF devices exist, the first in list order
 * is used. A list with no CHF device gives Error.
 */
private fun findChfDeviceId(
    usagesAndServices: State<List<SmartMeterDevice>?>,
    loadFailed: MutableState<Boolean>,
): DevicesEnableNotificationsState {
    val devices = usagesAndServices.value
    return when {
        loadFailed.value -> DevicesEnableNotificationsState.Error
        devices == null -> DevicesEnableNotificationsState.Loading
        else -> {
            val chfDevice =
                devices.firstOrNull { it.type == SmartMeterType.CHF }?.id

            if (chfDevice != null) {
                DevicesEnableNotificationsState.Loaded(chfDevice)
            } else {
                DevicesEnableNotificationsState.Error
            }
        }
    }
}

@Composable
private fun navigateState(
    events: Flow<StartScreenEvent>,
    setupState: SetupState,
    featureFlagManager: FeatureFlagManager,
): State<OnboardingDestination?> {
    // Remembered with no keys, so a destination set once survives later recompositions and changes
    // of property.
    val trigger = remember { mutableStateOf<OnboardingDestination?>(null) }
    // The flag is read once per FeatureFlagManager instance. The effect below captures the value
    // it had when collection started.
    val useRebuildVariant = remember(featureFlagManager) {
        featureFlagManager.isEnabled(ObroVelOnboardingFlowRebuildFlag)
    }

    LaunchedEffect(events) {
        events.filterIsInstance<OnboardingEvent.Continue>()
            .collect {
                // SetupState is read at the moment each Continue is collected, so the destination
                // reflects the eligibility values copied in by then. mutableStateOf uses
                // structural equality by default, so repeating an equal destination does not
                // notify readers again.
                trigger.value = if (useRebuildVariant) {
                    OnboardingDestination.RebuildDestination(
                        setupMode = SetupMode.StandardMode,
                        accountNumber = setupState.accountNumber,
                        propertyId = setupState.propertyId,
                        chfDeviceId = setupState.chfDeviceId,
                        fuelTypes = setupState.fuelTypes
                    )
                } else {
                    OnboardingDestination.LegacyDestination
                }
            }
    }
    return trigger
}

@Composable
private fun buildViewState(
    events: Flow<StartScreenEvent>,
    setupState: SetupState,
    accountRepository: AccountRepository,
    propertyDataSource: PropertyDataSource,
    propertyMetersRepository: PropertyMetersRepository,
    featureFlagManager: FeatureFlagManager,
    evreLioFactory: EvreLioViewModel.Factory,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): StartScreenState {
    // Started before the account check, so screen and event tracking run even while the state is
    // Loading.
    trackAnalytics(events, analyticsProvider)
    // The account flow is remembered per repository. A null value, whether initial or emitted,
    // keeps the whole screen in Loading.
    val account: Account? = remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(initial = null).value
    return if (account == null) {
        StartScreenState.Loading
    } else {
        produceLoadedState(
            flow = events,
            account = account,
            setupState = setupState,
            propertyDataSource = propertyDataSource,
            propertyMetersRepository = propertyMetersRepository,
            featureFlagManager = featureFlagManager,
            evreLioFactory = evreLioFactory,
            appConfigFetcher = appConfigFetcher,
            logger = logger
        )
    }
}

@Composable
private fun trackAnalytics(events: Flow<StartScreenEvent>, analyticsProvider: AnalyticsProvider) {
    // Remembered once per composition, so the effect below does not restart on recomposition.
    val analyticsLifecycle = rememberScreenLifecycle()
    LaunchedEffect(analyticsLifecycle) {
        // The screen view is reported inside repeatOnResume, so it is tied to the remembered
        // screen lifecycle rather than recorded once.
        analyticsLifecycle.repeatOnResume {
            analyticsProvider.trackScreen(AnalyticsScreen.OHMSetup)
        }
    }
    // A separate collector on the same flow, restarted only when the flow instance changes.
    LaunchedEffect(events) {
        events.collect {
            // Only EvreLioOpened is tracked here. Other events are ignored by this
            // collector.
            if (it == OnboardingEvent.EvreLioOpened) {
                analyticsProvider.trackEvent(AnalyticsEvent.OHMSetupEvreLioOpen)
            }
        }
    }
}
