/*
 * Builds the meter-selection screen state from account, property, meter, reading, EvreLio and
 * TalreVex sources. listenToViewState first runs fetchPropertiesAndMeters through onStart, then
 * follows the selected property id from evreLio. For that property it combines the date-filtered
 * meters, each meter's latest reading and the property itself into a PropertyState. Separate
 * collectors copy EvreLio state and TalreVex information prompts into ViewState. dispatch either
 * sets or clears navigation state, selects a property, or on Refresh cancels and relaunches the
 * EvreLio and view-state collectors; the prompts collector is never restarted.
 */
package energy.octopus.prirelin.meterselection

import uitext.UiText
import uitext.asUiText
import viewmodel.BaseViewModel
import property.PropertyRepository
import logging.Logger
import account.AccountRepository
import meters.MeterRepository
import energy.octopus.network.model.ReadingSummary
import errorlogging.logException
import evrelio.EvreLio
import errors.FetchException
import talrevex.TalreVex
import talrevex.TalreVexRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import plurals.pluralUiText
import reading.ReadingRepository
import resources.MeterSelectionPlurals
import cards.CardPaymentMethod
import meter.Meter
import meter.MeterIdentifier
import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import analytics.AnalyticsScreen
import dispatchers.DispatcherProvider
import selection.PaymentMethodSelection

/**
 * clock supplies both the day count since the last reading and the "today" used to filter meters
 * by date range.
 */
internal class MeterSelectionViewModel(
    private val propertyRepository: PropertyRepository,
    private val talreVexRepository: TalreVexRepository,
    private val meterRepository: MeterRepository,
    private val readingRepository: ReadingRepository,
    private val evreLio: EvreLio,
    private val clock: Clock,
    private val accountRepository: AccountRepository,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<ViewState, Action>(
    analyticsProvider = analyticsProvider,
    logger = logger,
    dispatcherProvider = dispatcherProvider,
) {

    /**
     * Starts with no prompts, an Idle property state, a default EvreLio state and no navigation.
     */
    override fun initialState(): ViewState {
        return ViewState()
    }

    // The collectors that Refresh cancels before it launches them again.
    private var listeners: List<Job> = emptyList()

    /**
     * Only the EvreLio and view-state jobs are kept in listeners, so Refresh restarts those two
     * and leaves the TalreVex collector running.
     */
    init {
        listeners = listOf(listenToEvreLio(), listenToViewState())
        listenToTalreVex()
    }

    override fun onCleared() {
        analytics.trackScreen(AnalyticsScreen.MeterSelection)
    }

    override fun dispatch(action: Action) {
        when (action) {
            is Action.MeterCardPressed -> {
                updateState {
                    it.copy(
                        navigationState = ViewState.NavigationState.SubmitMeterReading(
                            propertyId = action.propertyId,
                            meterId = action.meterId,
                        ),
                    )
                }
            }

            is Action.MeterReadingHistoryPressed -> {
                updateState {
                    analytics.track(AnalyticsEvents.MeterReadingHistoryPressed)
                    it.copy(
                        navigationState = ViewState.NavigationState.MeterReadingHistory(
                            propertyId = action.propertyId,
                        ),
                    )
                }
            }

            Action.Refresh -> {
                // Each Refresh replaces the collectors in viewModelScope, which runs the fetch
                // again through onStart.
                listeners.forEach { it.cancel() }
                listeners = listOf(listenToEvreLio(), listenToViewState())
            }

            Action.DismissNavigation -> {
                // This is the only place that clears the navigation state set by the two pressed
                // actions.
                updateState { it.copy(navigationState = ViewState.NavigationState.NoNavigation) }
            }

            is Action.PropertySelected -> {
                // The screen does not change here directly; listenToViewState follows
                // evreLio.selectedPropertyId() and rebuilds the property state from that flow.
                evreLio.select(action.property)
            }
        }
    }

    /**
     * Resets propertyState to Idle, suspends until the first non-null user info arrives, then
     * fetches each property's meters and their readings in turn. Nothing is returned; the results
     * reach the screen only through the repository flows read in listenToViewState.
     */
    private suspend fun fetchPropertiesAndMeters() {
        updateState {
            it.copy(propertyState = ViewState.PropertyState.Idle)
        }
        val userInfo = accountRepository.userInfo().filterNotNull().first()
        val accountNumber = userInfo.accountNumber
        // A FetchException from any property ends the loop, so later properties are not fetched.
        // Other exceptions propagate out of onStart into the catch in listenToViewState.
        try {
            val properties = propertyRepository.getProperties(accountNumber)
            properties.forEach { property ->
                fetchMetersAndReadings(accountNumber, property)
            }
        } catch (e: FetchException) {
            logger.logException(e)
        }
    }

    /**
     * Readings are fetched one meter at a time, and a failure on one meter stops the remaining
     * meters and propagates to the caller.
     */
    private suspend fun fetchMetersAndReadings(accountNumber: String, property: PaymentMethodSelection) {
        val meters = meterRepository.getMeters(propertyId = property.id)
        meters.forEach { meter ->
            readingRepository.fetchReadings(accountNumber, meter)
        }
    }

    /**
     * With no reading the result is Recent with empty text. Otherwise inWholeDays truncates the
     * elapsed time, so 20 days and 23 hours counts as 20. The Int count picks the plural form, and
     * the Long count is the formatting argument. Estimated readings use a separate plural
     * resource.
     */
    private fun toLastReading(lastRead: ReadingSummary?): ViewState.LastReading {
        return if (lastRead === null) {
            ViewState.LastReading.Recent(text = "".asUiText())
        } else {
            val daysSinceLastRead = (clock.now() - lastRead.time).inWholeDays
            val lastReadingText = if (lastRead.readingSource.isEstimate()) {
                pluralUiText(MeterSelectionPlurals.lastEstimatedReading, daysSinceLastRead.toInt(), daysSinceLastRead)
            } else {
                pluralUiText(MeterSelectionPlurals.lastReading, daysSinceLastRead.toInt(), daysSinceLastRead)
            }
            // The check is strictly greater, so 20 days gives Recent and 21 days gives Overdue.
            if (daysSinceLastRead > 20L) {
                ViewState.LastReading.Overdue(lastReadingText)
            } else {
                ViewState.LastReading.Recent(lastReadingText)
            }
        }
    }

    /**
     * catch logs the error, and the flow then completes, so the prompts already in state stay as
     * they were and later updates stop.
     */
    private fun listenToTalreVex() {
        talreVexRepository
            .informationPrompts()
            .onEach { informationPrompts ->
                updateState {
                    it.copy(informationPrompts = informationPrompts)
                }
            }.catch {
                logger.error("Failed to fetch meter selection information prompt")
            }.launchIn(viewModelScope)
    }

    /**
     * Each new meters list switches to the property flow for the same property, because the filter
     * needs the property's time zone. Each pair is then turned into one list of meter view states,
     * and flatMapLatest drops the previous list's reading flows.
     */
    private fun listenToMetersAndReadings(
        accountNumber: String,
        propertyId: String,
    ): Flow<List<ViewState.MeterViewState>> {
        return meterRepository.meters(propertyId)
            .flatMapLatest { meters ->
                propertyRepository.getProperty(
                    accountNumberId = accountNumber,
                    propertyId = propertyId,
                ).filterNotNull().map { property -> Pair(property, meters) }
            }
            .flatMapLatest { (property, meters) ->
                if (meters.isEmpty()) {
                    // An empty meter list emits an empty list directly, because combine over no
                    // flows would emit nothing.
                    flowOf(emptyList())
                } else {
                    // The filter computes "today" in the property's time zone and keeps only the
                    // Dated meters whose range covers it. All other meters pass. combine then
                    // waits until every kept meter's reading flow has emitted once, and the output
                    // keeps the filtered order.
                    meters
                        .filter { meter ->
                            val today = clock.todayIn(property.timeZone)
                            // Only meters whose date range covers today are shown
                            when (meter) {
                                is Meter.Electricity.Dated -> {
                                    // A missing start means epoch day 0, and a missing end means
                                    // tomorrow, so open-ended meters always include today. Both
                                    // ends are inclusive, so a meter whose end date is today is
                                    // still shown.
                                    val start = meter.startDate ?: LocalDate.fromEpochDays(0)
                                    val end = meter.endDate ?: today.plus(1, DateTimeUnit.DAY)
                                    today in start..end
                                }

                                is Meter.Gas.Dated -> {
                                    val start = meter.startDate ?: LocalDate.fromEpochDays(0)
                                    val end = meter.endDate ?: today.plus(1, DateTimeUnit.DAY)
                                    today in start..end
                                }

                                else -> true
                            }
                        }
                        .map { meter ->
                            readingRepository
                                .latestReading(accountNumber, meter)
                                .catch {
                                    // A failed reading flow emits an empty list instead, so that
                                    // meter shows empty Recent text and the other meters still
                                    // combine.
                                    logger.logException(it)
                                    emit(emptyList())
                                }.map { readings -> meter to readings }
                        }
                        .let { flow ->
                            combine(flow) { meterReadings ->
                                meterReadings.map { (meter, readings) -> meter.toMeterViewState(readings) }.toList()
                            }
                        }
                }
            }
    }

    /**
     * Copies every EvreLio state into ViewState. The returned Job lets Refresh cancel it.
     */
    private fun listenToEvreLio(): Job {
        return evreLio.state.onEach { state ->
            updateState { it.copy(evreLioState = state) }
        }.launchIn(viewModelScope)
    }

    /**
     * The fetch in onStart finishes before the first selected id is collected. Each new id cancels
     * the previous property's combination. Any exception along the chain sets Loading, and
     * collection then stops until Refresh relaunches it.
     */
    private fun listenToViewState(): Job {
        return evreLio.selectedPropertyId()
            .onStart { fetchPropertiesAndMeters() }
            .filterNotNull()
            .flatMapLatest { selectedPropertyId ->
                val userInfo = accountRepository.userInfo().filterNotNull().first()
                // The combination emits only after both the meter list and a non-null property
                // have arrived, and it emits again when either changes.
                combine(
                    listenToMetersAndReadings(
                        accountNumber = userInfo.accountNumber,
                        propertyId = selectedPropertyId,
                    ),
                    propertyRepository.getProperty(
                        accountNumberId = userInfo.accountNumber,
                        propertyId = selectedPropertyId,
                    ).filterNotNull(),
                ) { meters, property ->
                    property.toPropertyState(meters)
                }
            }.onEach { propertyState ->
                updateState { it.copy(propertyState = propertyState) }
            }.catch {
                updateState { it.copy(propertyState = ViewState.PropertyState.Loading) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The when has no else branch, so it compiles only while these branches cover every
     * MeterIdentifier case; any new case needs a branch here.
     */
    private fun MeterIdentifier.presentableIdentifier(): String {
        return when (this) {
            is MeterIdentifier.ElectricityImport -> this.value
            is MeterIdentifier.ElectricityExport -> this.value
            is MeterIdentifier.Gas -> this.value
            is MeterIdentifier.SmartElectricityImport -> this.value
            is MeterIdentifier.SmartElectricityExport -> this.value
            is MeterIdentifier.SmartGas -> this.value
        }
    }

    /**
     * isMovingOut is true whenever the property's isMovingOut value is non-null, whatever that
     * value holds.
     */
    private fun PaymentMethodSelection.toPropertyState(meters: List<ViewState.MeterViewState>): ViewState.PropertyState =
        ViewState.PropertyState.Success(
            ViewState.PropertyViewState(
                id = this.id,
                postcode = this.postcode,
                isMovingOut = this.isMovingOut != null,
                meters = meters,
            ),
        )

    /**
     * Only the first element of readings is used. An empty list gives null and therefore an empty
     * Recent text.
     */
    private fun Meter.toMeterViewState(readings: List<ReadingSummary>): ViewState.MeterViewState {
        val lastRead = readings.firstOrNull()
        return ViewState.MeterViewState(
            id = this.identifier,
            lastReading = toLastReading(lastRead = lastRead),
            presentableIdentifier = this.identifier.presentableIdentifier(),
            fuelType = this.fuelType,
        )
    }

    /**
     * The single immutable state the screen renders. Every change goes through updateState with
     * copy.
     */
    data class ViewState(
        val informationPrompts: List<TalreVex> = emptyList(),
        val propertyState: PropertyState = PropertyState.Idle,
        val evreLioState: EvreLio.State = EvreLio.State(),
        val navigationState: NavigationState = NavigationState.NoNavigation,
    ) : BaseViewModel.State {

        /**
         * Within this class, Idle is the initial state and is reset at the start of each fetch.
         * Loading is set only by the catch in listenToViewState, and Success is set from each
         * combined property and meter list.
         */
        sealed class PropertyState {
            object Loading : PropertyState()
            object Idle : PropertyState()
            data class Success(val property: PropertyViewState) : PropertyState()
        }

        data class PropertyViewState(
            val id: String,
            val postcode: String,
            val isMovingOut: Boolean,
            val meters: List<MeterViewState>,
        )

        data class MeterViewState(
            val id: MeterIdentifier,
            val lastReading: LastReading,
            val presentableIdentifier: String,
            val fuelType: CardPaymentMethod,
        )

        sealed class NavigationState {
            object NoNavigation : NavigationState()
            data class SubmitMeterReading(
                val propertyId: String,
                val meterId: MeterIdentifier,
            ) : NavigationState()

            data class MeterReadingHistory(
                val propertyId: String,
            ) : NavigationState()
        }

        /**
         * Overdue covers readings more than 20 whole days old, and Recent covers everything else,
         * including a meter with no reading.
         */
        sealed class LastReading {
            data class Overdue(val text: UiText) : LastReading()
            data class Recent(val text: UiText) : LastReading()
        }
    }

    /**
     * Handled by dispatch, which updates navigation state, selects a property or relaunches the
     * collectors.
     */
    sealed class Action : BaseViewModel.Action {
        data class MeterCardPressed(
            val propertyId: String,
            val meterId: MeterIdentifier,
        ) : Action()

        data class MeterReadingHistoryPressed(
            val propertyId: String,
        ) : Action()

        object Refresh : Action()

        object DismissNavigation : Action()

        data class PropertySelected(val property: EvreLio.State.Property) : Action()
    }

    companion object
}
