/*
 * Builds the usage screen's UiState inside composition, one stage at a time. Screen events are
 * collected into three pieces of state: navigation, the refresh flag and an error message. Then
 * the account, the property and the meter list are loaded, and each of these stages returns
 * Loading or Error early, so the stages after it are only composed once it has data. From the
 * meters it derives the period selector, one chart card per smart meter, agreement buttons for the
 * other meters and the meter reading card, and all of these are assembled into UiState.Loaded.
 */
package usage.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterPoint
import app.logging.AppLogger
import app.property.usage.PropertyDataSource
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.timeperiod.PeriodType
import app.timeperiod.SelectionEvent
import app.timeperiod.SelectionRange
import app.timeperiod.SelectionState
import app.timeperiod.UsagePeriod
import app.timeperiod2.SolvoNixViewModel
import config.AppConfiguration
import featureflag.UsageRedesignEnabledFlag
import featureflags.FeatureFlagManager
import flagstate.collectFlagAsState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import ledger.model.Ledger
import meterreading2.SubmitMeterReadingExperienceUseCase
import repository.LedgerRepository
import support.SupportExperience
import usage.SmartMeterDevice
import usage.domain.SupportsLiveUsageUseCase
import usage.viewmodel.UsageScreenViewModel.Event
import usage.viewmodel.UsageScreenViewModel.NavigationState
import usage.viewmodel.UsageScreenViewModel.UiState
import usage.viewmodel.UsageScreenViewModel.UiState.Loaded.UsageSubmitMeterReadingCard

/**
 * The usage screen: the selected account's selected property, a time period selector and one
 * usage card per smart meter, the agreements of its other meters and the meter reading card.
 */
@Composable
internal fun viewState(
    events: Flow<Event>,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    supportsLiveUsageUseCase: SupportsLiveUsageUseCase?,
    ledgerRepository: LedgerRepository,
    featureFlagManager: FeatureFlagManager,
    timePeriodViewModelFactory: SolvoNixViewModel.Factory,
    smartCardViewModelFactory: ZallaRiaCardViewModel.ZallaRiaCardViewModelFactory,
    brisaTecButtonViewModelFactory: BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
    meterRepository: PropertyMetersRepository,
    smartDevicesRepository: PropertyDataSource?,
    appConfiguration: AppConfiguration,
    logger: AppLogger,
    analyticsProvider: AnalyticsProvider,
    submitMeterReadingUseCase: SubmitMeterReadingExperienceUseCase,
    supportExperience: SupportExperience,
): UiState {
    val usageUi = appConfiguration.usageUi
    val navigation = remember { mutableStateOf<NavigationState?>(null) }
    val refreshing = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Each collector runs in its own coroutine over the same events flow, one for navigation, one
    // for the refresh flag and one for the error message; keying on events restarts them all when
    // a different flow is passed in.
    LaunchedEffect(events) {
        launch { events.collect(ActionStateCollector(navigation, analyticsProvider, usageUi, supportExperience)) }
        launch { events.collect(ClientFlagCollector(refreshing)) }
        launch { events.collect(ErrorMessageCollector(errorMessage, analyticsProvider)) }
    }
    val newExperienceEnabled = featureFlagManager.collectFlagAsState(UsageRedesignEnabledFlag).value

    // A failing account flow is logged and turned into NoAccountState, which the next step maps to
    // Error.
    val accountState = produceState<AccountSelectionState>(AccountSelectionState.LoadingAccountState) {
        accountRepository.observeCurrentAccount()
            .catch { logger.logError(it); value = AccountSelectionState.NoAccountState }
            .collect(AccountStateCollector { value = it })
    }.value
    // Without a selected account, NoAccountState gives Error carrying any pending navigation and
    // every other state gives Loading; nothing below this line is composed until an account is
    // selected.
    val account = (accountState as? AccountSelectionState.SelectedAccountState)?.account
        ?: return if (accountState is AccountSelectionState.NoAccountState) UiState.Error(navigation.value) else UiState.Loading

    val propertyState = produceState<PropertyState>(PropertyState.Loading, account.number) {
        // The produced state outlives key changes, so it is reset to Loading here; otherwise the
        // previous account's property would stay on screen while the new one loads.
        value = PropertyState.Loading
        // A failing property flow is logged and emits null to SelectedPropertyCollector.
        propertyRepository.observeProperty(account.number)
            .catch { logger.logError(it); emit(null) }
            .collect(SelectedPropertyCollector { value = it })
    }.value
    val property = (propertyState as? PropertyState.Selected)?.property
        ?: return if (propertyState is PropertyState.NoProperty) UiState.Error(navigation.value) else UiState.Loading

    // A Refresh (the screen sends one when started) sets the flag; it is cleared once the
    // property's meters and devices have been fetched again.
    LaunchedEffect(account.number, property.id, refreshing.value) {
        // The effect is keyed on refreshing.value, so setting the flag restarts this block, and
        // clearing it at the end restarts it once more, which then does nothing.
        if (refreshing.value) {
            // Each fetch is guarded on its own, so a failed meter refresh still lets the devices
            // refresh and the flag clear; with no devices source the second call does nothing.
            guarded(logger) { meterRepository.refreshMeters(property.id) }
            guarded(logger) { smartDevicesRepository?.refreshProperty(property.id) }
            refreshing.value = false
        }
    }
    // Without a selected ledger every meter point but a water export only one is shown.
    val ledger = produceState<Ledger?>(null, account.number) {
        // A failing ledger flow is only logged, and the ledger keeps its last value, or null if
        // none ever arrived.
        ledgerRepository.getSelectedLedger(account.number)
            .catch { logger.logError(it) }
            .collect { value = it }
    }.value
    // Keyed on the ledger as well as the property, so the meter list is collected again when the
    // selected ledger arrives or changes, after the same reset to loading as the property stage.
    val meterPointsState = produceState<MeterPointsViewState>(MeterPointsViewState.LoadingMeterPoints, property.id, ledger) {
        value = MeterPointsViewState.LoadingMeterPoints
        // A failing meter flow is logged and treated as an empty list.
        meterRepository.observeMeters(property.id)
            .catch { logger.logError(it); emit(emptyList()) }
            .collect(MeterPointListCollector({ value = it }, mutableStateOf(false), ledger))
    }.value
    // NoMeterPoints still leads to a loaded screen with no meters; only a meter list that is still
    // loading returns Loading.
    val meters = (meterPointsState as? MeterPointsViewState.LoadedMeterPoints)?.meterPoints
        ?: if (meterPointsState is MeterPointsViewState.NoMeterPoints) emptyList() else return UiState.Loading
    // Stays null until a device list arrives, and stays null for good when there is no devices
    // source; cards are then built without a device id.
    val devices = produceState<List<SmartMeterDevice>?>(null, smartDevicesRepository, property.id) {
        smartDevicesRepository?.observeProperty(property.id)
            ?.catch { logger.logError(it) }
            ?.collect { value = it }
    }.value
    // Smart meters get chart cards only when the client configuration supports them; otherwise
    // every meter is listed with the agreements below.
    val smartMeters = if (usageUi.clientSupportsSmartMeters) meters.filterIsInstance<MeterPoint.SmartMeterPoint>() else emptyList()
    val liveMeters = produceState(emptySet<MeterPoint.SmartMeterPoint>(), supportsLiveUsageUseCase, property.id, smartMeters) {
        // Each smart meter is checked in turn, and a missing use case makes none of them live; the
        // set starts empty, so live options appear only after the checks finish.
        value = smartMeters.filter { supportsLiveUsageUseCase?.invoke(property.id, it) == true }.toSet()
    }.value

    // With no smart meter there is no period selector: the selection stays null and no card is
    // built.
    val selection = if (smartMeters.isEmpty()) null else {
        // The slowest meter sets how far back the newest complete period lies.
        val dataDelay = smartMeters.maxWithOrNull(MeterPointComparator)?.reportingDelay ?: DateTimePeriod()
        val live = liveMeters.isNotEmpty()
        val solvoNixViewModel = remember(property, dataDelay, live) {
            // Rebuilt whenever the property, the delay or live availability changes. For example,
            // once a meter turns out live, live becomes true and the offered periods go from Day,
            // Week, Month, Year to Live, Day, Week, Month, Year.
            timePeriodViewModelFactory.create(
                dataDelay = dataDelay,
                defaultTimeSelected = PeriodType.DayPeriodType,
                availableTimeSelectorPeriods = listOfNotNull(
                    PeriodType.LivePeriodType.takeIf { live },
                    PeriodType.DayPeriodType,
                    PeriodType.WeekPeriodType,
                    PeriodType.MonthPeriodType,
                    PeriodType.YearPeriodType,
                ),
                availableLiveSelections = if (live) UsagePeriod.entries else emptyList(),
                timeZone = property.timeZone,
                // No period before the move in can hold this account's usage.
                doNotAllowDecrementBefore = property.moveInDate?.atTime(0, 0) ?: LocalDateTime(1970, 1, 1, 0, 0),
            )
        }
        // Remembered per events flow, so the selector is not handed a new flow on each
        // recomposition; TimePeriodActionCollector emits selection events into this flow.
        val selectionEvents = remember(events) { flow<SelectionEvent> { events.collect(TimePeriodActionCollector(this)) } }
        solvoNixViewModel.viewState(selectionEvents)
    }
    // One flow of card events is shared by every card and remembered per events flow.
    val cardEvents = remember(events) { flow<ZallaRiaCardViewModel.UiEvent> { events.collect(CardActionCollector(this)) } }
    // key(meter.id) keeps each meter's remembered card with that meter when the list changes order
    // or size.
    val cardViewStates = smartMeters.flatMap { meter ->
        key(meter.id) {
            // The device is paired with the meter through its smart meter identifier; the id is
            // null while devices load or when no device matches.
            val deviceId = devices?.firstOrNull { it.smartMeterIdentifier == meter.id }?.id
            val card = remember(account, property, meter, deviceId, selection) {
                // A live selection gives a live chart only for a live-capable meter with a paired
                // device and otherwise no card; time range and custom selections give a smart
                // chart whether or not a device is known.
                when (selection) {
                    is SelectionState.LiveSelectionState -> if (deviceId != null && meter in liveMeters) {
                        smartCardViewModelFactory.createLiveChart(account, property, meter, deviceId, selection.range, property.timeZone)
                    } else null
                    is SelectionState.TimeRangeSelectionState -> smartCardViewModelFactory.createSmartChart(
                        account, property, meter, deviceId, selection.range.period, selection.selectedTimePeriod, property.timeZone,
                    )
                    is SelectionState.CustomSelectionState -> smartCardViewModelFactory.createSmartChart(
                        account, property, meter, deviceId, selection.range.period, selection.customSelection, property.timeZone,
                    )
                    null -> null
                }
            }
            // A meter without a card adds no view states to the list.
            card?.viewState(cardEvents).orEmpty()
        }
    }
    // Smart meters show their agreements on their cards; the other meters list theirs here.
    val agreements = meters.filterNot { it in smartMeters }.flatMap { meter ->
        key(meter.id) {
            // Remembered per account, property and meter, and given an empty event flow, so these
            // view models receive no screen events.
            remember(account, property.id, meter) { brisaTecButtonViewModelFactory.create(account, property.id, meter) }
                .viewState(emptyFlow())
        }
    }
    val submitMeterReadingCard = produceState<UsageSubmitMeterReadingCard?>(null, account.number, property.id) {
        // Stays null until the use case emits; a failure is logged and emits null, and the loaded
        // state then carries no meter reading card details.
        submitMeterReadingUseCase.invoke(account.number, property.id)
            .catch { logger.logError(it); emit(null) }
            .collect { experience ->
                value = experience?.let {
                    // A property with a non-smart meter gets the non-smart reading title, any
                    // other the smart one.
                    UsageSubmitMeterReadingCard(
                        entryTitle = if (it.hasDumbMeter) UsageSubmitMeterReadingCard.EntryTitle.NonSmartReading
                        else UsageSubmitMeterReadingCard.EntryTitle.SmartReading,
                        propertyId = it.propertyId,
                        meterId = it.meterId,
                    )
                }
            }
    }.value

    // The history entry point shows if any meter, smart or not, allows reading history;
    // isRefreshing stays true until the refresh effect clears the flag.
    return UiState.Loaded(
        account = account,
        property = property,
        solvoNixViewState = selection,
        cardViewStates = cardViewStates,
        submitMeterReadingCardDetails = submitMeterReadingCard,
        yourProductAgreementsViewState = agreements,
        alertDialogTextToShow = errorMessage.value,
        meterReadingHistoryEntrypointVisible = meters.any { it.allowsMeterReadingHistory },
        navigationState = navigation.value,
        newExperienceEnabled = newExperienceEnabled,
        isRefreshing = refreshing.value,
    )
}

/** Runs a fetch; a failure is logged and what is stored stays on screen. */
private suspend fun guarded(logger: AppLogger, block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that leaving composition or a key change still stops the
        // coroutine; every other exception is only logged.
        throw e
    } catch (e: Exception) {
        logger.logError(e)
    }
}

/** The selected period as the charts take it: from its start to its end. */
private val SelectionRange.period: ClosedRange<LocalDateTime>
    get() = range.start..range.endExclusive
