@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreading.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterIdType
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPoint
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.meterreading.MeterReadingSummary
import app.meterreading.viewmodel.MeterSelectionViewModel.MeterSelectionEvent
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.property3.Property
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.time.Clock
import app.ui.config.MeterReadingUiConfiguration
import config.AppConfiguration
import evrelio.EvreLioViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import property.EvreLioEvent
import property.EvreLioViewState
import utility.consumption.UtilityResource

/** The meter-reading settings of the app configuration that the meter selection reads. */
internal val AppConfiguration.meterReadingConfig: MeterReadingUiConfiguration get() = meterReadingUi

/** A reading older than this many whole days is overdue. */
private const val OVERDUE_AFTER_DAYS = 20L

/**
 * The meters of the property picked in the property picker, each with how long ago it was last
 * read, and where to go after a meter or the reading history is tapped.
 */
@Composable
internal fun viewState(
    events: Flow<MeterSelectionEvent>,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    energyReadingRepository: MeterReadingRepository,
    waterReadingRepository: WaterMeterReadingsRepository,
    evreLioViewModelFactory: EvreLioViewModel.Factory,
    configuration: MeterReadingUiConfiguration,
    clock: Clock,
    accountRepository: AccountRepository,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): ViewState {
    val navigationState = produceNavigationState(events, analyticsProvider)
    // Starting from null keeps the screen in Loading until the account flow emits.
    val account = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(null)
        .value
        ?: return ViewState(navigationState = navigationState)

    val evreLioViewModel = remember(account, evreLioViewModelFactory) { evreLioViewModelFactory.createViewModel(account) }
    val evreLioEvents = remember(events) {
        events.filterIsInstance<MeterSelectionEvent.PropertySelected>().map { EvreLioEvent.PropertySelected(it.property) }
    }
    val evreLioState = evreLioViewModel.viewState(evreLioEvents)

    val propertyState = evreLioState.selectedProperty?.let {
        producePropertyState(
            events = events,
            account = account,
            selectedProperty = it,
            propertyRepository = propertyRepository,
            meterRepository = meterRepository,
            energyReadingRepository = energyReadingRepository,
            waterReadingRepository = waterReadingRepository,
            configuration = configuration,
            clock = clock,
            logger = logger,
        )
    } ?: ViewState.PropertyState.Loading

    return ViewState(
        propertyState = propertyState,
        evreLioState = evreLioState,
        navigationState = navigationState,
    )
}

/** Root until a meter or the history is tapped, and again after NavigationFinished. */
@Composable
private fun produceNavigationState(
    events: Flow<MeterSelectionEvent>,
    analyticsProvider: AnalyticsProvider,
): ViewState.NavigationState {
    val navigation = remember { mutableStateOf<ViewState.NavigationState>(ViewState.NavigationState.Root) }

    LaunchedEffect(events, analyticsProvider) {
        events.collect { event ->
            when (event) {
                is MeterSelectionEvent.MeterCardPressed ->
                    navigation.value = ViewState.NavigationState.SubmitMeterReading(event.propertyId, event.meterId)

                is MeterSelectionEvent.MeterReadingHistoryPressed -> {
                    analyticsProvider.track(AnalyticsEvent.ViewMeterReadings)
                    navigation.value = ViewState.NavigationState.MeterReadingHistory(event.propertyId)
                }

                MeterSelectionEvent.NavigationFinished -> navigation.value = ViewState.NavigationState.Root
                is MeterSelectionEvent.PropertySelected,
                MeterSelectionEvent.RetryPressed -> Unit
            }
        }
    }

    return navigation.value
}

/**
 * Refreshes the property's meters on entry and on RetryPressed; a failed refresh shows Error until
 * the next retry. The meters shown follow the repository.
 */
@Composable
private fun producePropertyState(
    events: Flow<MeterSelectionEvent>,
    account: Account,
    selectedProperty: EvreLioViewState.Property,
    propertyRepository: PropertyRepository,
    meterRepository: PropertyMetersRepository,
    energyReadingRepository: MeterReadingRepository,
    waterReadingRepository: WaterMeterReadingsRepository,
    configuration: MeterReadingUiConfiguration,
    clock: Clock,
    logger: AppLogger,
): ViewState.PropertyState {
    val propertyId = selectedProperty.id
    val hasFailed = remember(propertyId) { mutableStateOf(false) }

    LaunchedEffect(account, propertyId, meterRepository) {
        hasFailed.value = !refreshMeters(meterRepository, propertyId, logger)
    }
    LaunchedEffect(events, account, propertyId, meterRepository) {
        events.filterIsInstance<MeterSelectionEvent.RetryPressed>().collect {
            hasFailed.value = false
            hasFailed.value = !refreshMeters(meterRepository, propertyId, logger)
        }
    }

    val property = remember(account, propertyId, propertyRepository) {
        propertyRepository.observePropertyById(account.number, propertyId)
    }.collectAsState(null).value
    val meters = remember(propertyId, meterRepository) { meterRepository.observeMeters(propertyId) }
        .collectAsState(null)
        .value

    if (hasFailed.value) return ViewState.PropertyState.Error
    if (property == null || meters == null) return ViewState.PropertyState.Loading

    val meterStates = meters.map { meter ->
        val readings = produceRecentReadings(account, property, meter, energyReadingRepository, waterReadingRepository, logger)
        meter.toMeterViewState(readings.firstOrNull(), configuration, clock)
    }
    return ViewState.PropertyState.Success(property.toPropertyViewState(meterStates))
}

/** True when the meters were refreshed; a DomainException is reported and gives false. */
private suspend fun refreshMeters(
    meterRepository: PropertyMetersRepository,
    propertyId: String,
    logger: AppLogger,
): Boolean = try {
    meterRepository.refreshMeters(propertyId)
    true
} catch (e: DomainException) {
    logger.reportError(e)
    false
}

/**
 * The meter's recent readings, newest first: water meters read from the water readings, the
 * others from the energy readings, which are refreshed once per meter. A failed refresh is
 * reported and leaves the readings already held.
 */
@Composable
private fun produceRecentReadings(
    account: Account,
    property: Property,
    meter: MeterPoint,
    energyReadingRepository: MeterReadingRepository,
    waterReadingRepository: WaterMeterReadingsRepository,
    logger: AppLogger,
): List<MeterReadingSummary> {
    val isWater = meter.meteredResource == UtilityResource.Water
    LaunchedEffect(account, meter.id, isWater) {
        if (!isWater) {
            try {
                energyReadingRepository.refreshRecentReadings(account, meter.id)
            } catch (e: DomainException) {
                logger.reportError(e)
            }
        }
    }
    val readingsFlow = remember(account, property.id, meter.id, isWater) {
        if (isWater) {
            waterReadingRepository.recentReadings(property.id, meter.id.krakenId)
        } else {
            energyReadingRepository.getRecentReadings(account, meter.id)
        }
    }
    return readingsFlow.collectAsState(emptyList()).value
}

/** A property counts as moving out once it has a move-out date; history is offered if any meter has it. */
private fun Property.toPropertyViewState(meters: List<ViewState.MeterViewState>) = ViewState.PropertyViewState(
    id = id,
    postcode = postcode,
    isMovingOut = moveOutDate != null,
    meters = meters,
    isHistoryEnabled = meters.any { it.historyEnabled },
)

private fun MeterPoint.toMeterViewState(
    lastReading: MeterReadingSummary?,
    configuration: MeterReadingUiConfiguration,
    clock: Clock,
) = ViewState.MeterViewState(
    id = id,
    lastReading = lastReading.toLastReading(clock),
    meterIdentifier = meterIdentifier(configuration.displayedMeterIdentifierType),
    fuelType = meteredResource,
    historyEnabled = allowsMeterReadingHistory,
)

/** The identifier the market shows; a meter without a physical id shows none where that is asked for. */
private fun MeterPoint.meterIdentifier(idType: MeterIdType): MeterIdentifier? = when (idType) {
    MeterIdType.PhysicalId -> physicalId?.let { MeterIdentifier(it, idType) }
    MeterIdType.SupplyId -> MeterIdentifier(supplyPointId, idType)
}

/**
 * A meter never read is Recent with no day count. Whole days are counted, so a reading 20 days and
 * 23 hours old is 20 days old and still Recent; from 21 days it is Overdue.
 */
private fun MeterReadingSummary?.toLastReading(clock: Clock): ViewState.LastReading {
    if (this == null) return ViewState.LastReading.Recent()
    val daysAgo = (clock.now() - time).inWholeDays
    val isEstimate = meterReadingSource.isEstimate
    return if (daysAgo > OVERDUE_AFTER_DAYS) {
        ViewState.LastReading.Overdue(isEstimate, daysAgo)
    } else {
        ViewState.LastReading.Recent(isEstimate, daysAgo)
    }
}
