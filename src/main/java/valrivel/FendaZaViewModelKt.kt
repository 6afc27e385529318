/*
 * Builds the screen state for a property's meter readings from Compose state and repository flows.
 * The current account comes first; until it arrives the screen only shows loading. After that, the
 * meter list feeds the selected meter, which together with the selected data type decides which
 * readings flow is watched and which pages are fetched. One event flow is shared by every
 * producer, and each one filters out the events it handles. Fetch failures go into a load state,
 * which in turn drives a sticky error flag.
 */
package valrivel

import account.AccountRepository
import account.model.Account
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.fendaza.DataType
import app.fendaza.LoadState
import app.fendaza.FendaZaEvent
import app.fendaza.FendaZaViewState
import app.fendaza.MeterViewState
import app.fendaza.ReadingsViewState
import app.fendaza.toMeterViewState
import app.fendaza.toReadingsViewState
import app.meterreading.MeterReadings
import app.meterreading3.MeterIdResolver
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.mvi.currentPlatformLifecycle
import app.mvi.repeat
import app.property5.PropertyMetersRepository
import utility.consumption.UtilityResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Loads one more page into the repository that matches the data type and meter type, and returns
 * nothing itself. Callers pass a null cursor for the first or refreshed page and the cursor
 * carried by a LoadRequested event for later pages. New rows are expected to reach the screen
 * through the flows watched in produceReadings, not from this call.
 */
private suspend fun fetchMeterData(
    energyRepository: MeterReadingRepository,
    waterRepository: WaterMeterReadingsRepository,
    account: Account,
    propertyId: String,
    meterId: String,
    meterType: UtilityResource,
    dataType: DataType,
    cursor: String?
) {
    when (dataType) {
        DataType.USAGE -> when (meterType) {
            UtilityResource.Gas -> {
                energyRepository.loadMoreReadings(account, meterId, cursor)
            }

            UtilityResource.Electricity,
            UtilityResource.ElectricityExport -> {
                energyRepository.loadNextReadings(account, meterId, cursor)
            }

            // Water usage has no fetch, so the call finishes at once and nothing is loaded.
            UtilityResource.Water -> {
                // there isn't any separate usages for water yet...
            }
        }

        DataType.READINGS -> when (meterType) {
            UtilityResource.Gas -> {
                energyRepository.loadMoreReadingsPage(account, meterId, cursor)
            }

            UtilityResource.Electricity,
            UtilityResource.ElectricityExport -> {
                energyRepository.loadPreviousReadings(account, meterId, cursor)
            }

            UtilityResource.Water -> {
                waterRepository.loadMoreReadings(propertyId, meterId, cursor)
            }
        }
    }
}

private fun logException(logger: AppLogger, exception: Throwable) {
    // A throwable with no message is logged as an empty string before the full error is reported.
    logger.logInfo(exception.message ?: "")

    logger.reportError(exception)
}

@Composable
private fun produceAccount(
    accountRepository: AccountRepository
): Account? {
    // Remembering the flow keeps one subscription across recompositions, and a new flow is made
    // only when the repository changes. The value is null until the first account is emitted.
    return remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(null).value
}

@Composable
private fun produceIsError(
    events: Flow<FendaZaEvent>,
    loadState: LoadState
): Boolean {
    // The flag is sticky: it turns true when loading fails and stays true until an ErrorDismissed
    // event arrives, even if a later load succeeds.
    val isErrorState = remember { mutableStateOf(false) }
    LaunchedEffect(loadState) {
        // show error when loading failed
        if (loadState is LoadState.Error) {
            isErrorState.value = true
        }
    }
    LaunchedEffect(events) {
        events
            .filterIsInstance<FendaZaEvent.ErrorDismissed>()
            .collect {
                isErrorState.value = false
            }
    }
    return isErrorState.value
}

@Composable
private fun produceLoadingState(
    events: Flow<FendaZaEvent>,
    account: Account,
    propertyId: String,
    selectedMeter: MeterViewState?,
    dataType: DataType,
    propertyMetersRepository: PropertyMetersRepository,
    energyRepository: MeterReadingRepository,
    waterRepository: WaterMeterReadingsRepository,
    logger: AppLogger
): LoadState {
    // Shared by the fetch lambdas and the three effects below, which all write to it.
    val loadState = remember { mutableStateOf<LoadState>(LoadState.Loading) }

    // Only DomainException is caught and turned into an Error state. Any other exception thrown by
    // the repository is not handled here.
    val fetchMeters = remember(propertyMetersRepository, propertyId, logger) {
        suspend {
            try {
                propertyMetersRepository.refreshMeters(propertyId)
            } catch (error: DomainException) {
                logException(logger, error)
                loadState.value = LoadState.Error(error)
            }
        }
    }
    // Remembered without the meter and data type, so the same lambda serves the initial load,
    // paging and refresh, each passing its own arguments.
    val fetchReadings: suspend (MeterViewState, DataType, String?) -> Unit = remember(
        energyRepository,
        waterRepository,
        account,
        propertyId,
        logger
    ) {
        { meter: MeterViewState, dataType: DataType, cursor: String? ->
            try {
                fetchMeterData(
                    energyRepository,
                    waterRepository,
                    account,
                    propertyId,
                    meter.id,
                    meter.meterType,
                    dataType,
                    cursor
                )
            } catch (error: DomainException) {
                logException(logger, error)
                loadState.value = LoadState.Error(error)
            }
        }
    }
    LaunchedEffect(account, propertyId) {
        // load meters
        fetchMeters()
    }
    // Setting Loading first also clears an Error from an earlier meter or data type. With no meter
    // selected, the state goes from Loading straight to Success.
    LaunchedEffect(selectedMeter, dataType) {
        if (selectedMeter != null) {
            loadState.value = LoadState.Loading
            fetchReadings(selectedMeter, dataType, null)
        }
        // Success is written only if the fetch above left no Error, so a failure stays visible in
        // the state.
        if (loadState.value !is LoadState.Error) {
            loadState.value = LoadState.Success
        }
    }
    // Keyed on the meter and data type so that the collector restarts and later pages are fetched
    // for the current selection, not a stale one.
    LaunchedEffect(events, dataType, selectedMeter) {
        events.collect { event ->
            if (event is FendaZaEvent.LoadRequested) {
                if (selectedMeter != null) {
                    fetchReadings(selectedMeter, dataType, event.cursor)
                }
                if (loadState.value !is LoadState.Error) {
                    loadState.value = LoadState.Success
                }
            } else if (event is FendaZaEvent.Completed) {
                // For a Completed event, meters are refreshed before readings. A meter failure
                // leaves Error set, and the checks below then keep Success from replacing it.
                loadState.value = LoadState.Refreshing
                fetchMeters()
                if (selectedMeter != null) {
                    fetchReadings(selectedMeter, dataType, null)
                }
                if (loadState.value !is LoadState.Error) {
                    loadState.value = LoadState.Success
                }
            }
        }
    }
    return loadState.value
}

@Composable
private fun produceMeters(
    propertyId: String,
    propertyMetersRepository: PropertyMetersRepository,
    meterIdResolver: MeterIdResolver
): List<MeterViewState> {
    // Only meters that allow reading history are kept, and each is given an identifier resolved
    // from its supply point and physical ids. The list is empty until the repository emits.
    return remember(propertyId, propertyMetersRepository) {
        propertyMetersRepository
            .observeMeters(propertyId)
            .map { meterPoints ->
                meterPoints
                    .filter { it.allowsMeterReadingHistory }
                    .map { meter ->
                        meter.toMeterViewState(
                            meterPointIdentifier = meterIdResolver.resolveMeterId(
                                supplyPointId = meter.supplyPointId,
                                physicalId = meter.physicalId
                            )
                        )
                    }
            }
    }.collectAsState(emptyList()).value
}

@Composable
private fun produceReadings(
    selectedMeter: MeterViewState?,
    dataType: DataType,
    account: Account,
    propertyId: String,
    energyRepository: MeterReadingRepository,
    waterRepository: WaterMeterReadingsRepository,
): ReadingsViewState {
    // Changing any key makes a fresh empty ReadingsViewState, so readings from the previous meter
    // or data type are not shown while the new flow starts.
    val readings = remember(
        selectedMeter,
        dataType,
        account,
        propertyId,
        energyRepository
    ) {
        mutableStateOf(ReadingsViewState())
    }
    // Returning before the effect means no flow is collected while no meter is selected.
    if (selectedMeter == null) {
        // nothing to do
        return readings.value
    }
    LaunchedEffect(
        selectedMeter,
        dataType,
        account,
        energyRepository,
        waterRepository
    ) {
        (when (dataType) {
            DataType.USAGE -> when (selectedMeter.meterType) {
                UtilityResource.Gas -> {
                    energyRepository.watchLatestReading(account, selectedMeter.id)
                }

                UtilityResource.Electricity,
                UtilityResource.ElectricityExport -> {
                    energyRepository.watchReadingsPage(account, selectedMeter.id)
                }

                // Water usage gets a single empty result so that the pipeline still produces a
                // state, with no readings in it.
                UtilityResource.Water -> {
                    // there isn't any separate usages for water yet...
                    flowOf(MeterReadings(emptyList(), false, ""))
                }
            }

            DataType.READINGS -> when (selectedMeter.meterType) {
                UtilityResource.Gas -> {
                    energyRepository.watchReadings(account, selectedMeter.id)
                }

                UtilityResource.Electricity,
                UtilityResource.ElectricityExport -> {
                    energyRepository.getReadings(account, selectedMeter.id)
                }

                UtilityResource.Water -> {
                    waterRepository.readings(propertyId, selectedMeter.id)
                }
            }
        }).map { meterData ->
            meterData.toReadingsViewState(selectedMeter.measurementUnit)
        }.collect { viewState ->
            readings.value = viewState
        }
    }
    return readings.value
}

@Composable
private fun produceSelectedDataType(
    events: Flow<FendaZaEvent>,
    meters: List<MeterViewState>,
    selectedMeter: MeterViewState?
): DataType {
    // Starts on READINGS. The check below runs on every recomposition and forces READINGS whenever
    // no meter is selected or the meter is not smart, which overrides an earlier selection.
    val dataType = remember { mutableStateOf(DataType.READINGS) }
    // update selected datatype
    if (selectedMeter == null || !selectedMeter.isSmartMeter) {
        // there is no any meters or meter isn't smart
        // use usage metrics and bar charts only for SMART meters
        dataType.value = DataType.READINGS
    }
    // observe data type selection changes
    LaunchedEffect(events, dataType.value) {
        events
            .filterIsInstance<FendaZaEvent.DataTypeSelected>()
            .collect {
                // The event index is a position in DataType.entries. An index outside that range
                // throws when the entries list is read.
                dataType.value = DataType.entries[it.index]
            }
    }
    return dataType.value
}

@Composable
private fun produceSelectedMeter(
    events: Flow<FendaZaEvent>,
    meters: List<MeterViewState>
): MeterViewState? {
    // Keyed on the list, so any change to the meter list resets the selection to its first meter,
    // or to null when the list is empty.
    val selectedMeter = remember(meters) { mutableStateOf(meters.firstOrNull()) }
    // update selected meter if meter list was changed
    LaunchedEffect(meters) {
        // Fills the selection when meters appear and nothing is selected yet. It leaves an
        // existing choice alone.
        if (meters.isNotEmpty() && selectedMeter.value == null) {
            // there is no any selected meter but we have meters now
            // select the first one
            selectedMeter.value = meters.firstOrNull()
        }
    }
    // observe meter selection changes
    LaunchedEffect(events, selectedMeter) {
        events
            .filterIsInstance<FendaZaEvent.MeterSelected>()
            .collect {
                // Whatever meter the event carries is taken as the selection, with no check that
                // it is in the current list.
                selectedMeter.value = it.meter
            }
    }
    return selectedMeter.value
}

@Composable
private fun trackAnalytics(analytics: AnalyticsProvider) {
    // track analytics
    val lifecycle = currentPlatformLifecycle()
    // Keyed on the lifecycle, so screen tracking is set up once per lifecycle object. How often it
    // fires is left to repeat.
    LaunchedEffect(lifecycle) {
        lifecycle.repeat {
            analytics.trackScreen(AnalyticsScreen.FendaZa)
        }
    }
}

@Composable
internal fun viewState(
    events: Flow<FendaZaEvent>,
    propertyId: String,
    accountRepository: AccountRepository,
    propertyMetersRepository: PropertyMetersRepository,
    meterIdResolver: MeterIdResolver,
    energyRepository: MeterReadingRepository,
    waterRepository: WaterMeterReadingsRepository,
    analytics: AnalyticsProvider,
    logger: AppLogger
): FendaZaViewState {
    trackAnalytics(analytics)
    // The producers are called in this order because each one reads the one before it: meters,
    // selected meter, data type, then readings and load state.
    return produceAccount(accountRepository)
        ?.let { account ->
            val meters = produceMeters(
                propertyId = propertyId,
                propertyMetersRepository = propertyMetersRepository,
                meterIdResolver = meterIdResolver
            )
            val selectedMeter = produceSelectedMeter(
                events = events,
                meters = meters
            )
            val selectedDataType = produceSelectedDataType(
                events = events,
                meters = meters,
                selectedMeter = selectedMeter
            )
            val readings = produceReadings(
                selectedMeter = selectedMeter,
                dataType = selectedDataType,
                account = account,
                propertyId = propertyId,
                energyRepository = energyRepository,
                waterRepository = waterRepository,
            )
            val loadState = produceLoadingState(
                events = events,
                account = account,
                propertyId = propertyId,
                selectedMeter = selectedMeter,
                dataType = selectedDataType,
                propertyMetersRepository = propertyMetersRepository,
                energyRepository = energyRepository,
                waterRepository = waterRepository,
                logger = logger
            )
            val hasError = produceIsError(events, loadState)
            // isLoading and isRefreshing are each true only for their own state, so Error and
            // Success both show neither. Until an account exists, the fallback below reports
            // loading with default content.
            FendaZaViewState(
                isLoading = loadState == LoadState.Loading,
                isRefreshing = loadState == LoadState.Refreshing,
                meters = meters,
                selectedMeter = selectedMeter,
                readings = readings,
                selectedDataType = selectedDataType,
                isError = hasError
            )
        } ?: FendaZaViewState(
        isLoading = true, isRefreshing = false
    )
}
