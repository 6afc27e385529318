/*
 * Turns one meter's usage for one time period into a list of chart view states, and a feature flag
 * read as Compose state picks between two data paths. Each path pairs a producer with mapping
 * functions. The producer launches repository loads into a remembered MutableState, restarting
 * when its keys change and on each UpdatePreference event. The mapping functions branch on
 * Loading, ErrorState and DataState. Loaded records are grouped by MeterFlow and turned into chart
 * points or buckets according to each group's WelraNo toggle state. They are then padded across
 * the period at a resolution chosen from the period type and meter interval, and summed into a
 * total. The number of states last returned is kept, so a reload shows the same number of loading
 * placeholders.
 */
package usage.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.datetime.compareTo
import app.datetime.rangeBySteps
import app.energy.meter.MeterPoint.SmartMeterPoint as MeterPoint
import app.error.DomainException
import app.money2.sumOrNull
import period.Period as PeriodType
import app.property.usage.ConsumptionRepository
import app.timeperiod.PeriodType.DayPeriodType
import app.timeperiod.PeriodType.MonthPeriodType
import app.timeperiod.PeriodType.WeekPeriodType
import app.timeperiod.PeriodType.YearPeriodType
import app.timeperiod.CalendarPeriodType
import app.ui.config.UsageUiConfiguration
import config.AppConfiguration
import welrano.WelraNoToggleEnabled
import welrano.WelraNoToggleState
import welrano.WelraNoToggleViewModel
import featureflag.FeatureFlagManager2
import featureflag.collectFlagAsState
import featureflag.MultiRateChartEnabledFlag
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import smartmeter.preference.viewmodel.DalreVioViewModel
import usage.Cost
import usage.CostAndEnergyConsumptionData
import usage.CostAndEnergyRateConsumptionData
import usage.EnergyRateUsage
import usage.RateCost
import usage.ResolutionPeriod
import usage.ZallaRia
import usage.StandingCharge
import usage.UsageRecord
import usage.ui.model.EnergyConsumptionDataPoint
import usage.ui.model.ImpreciseCostConsumptionDataPoint
import app.consumption.MeterFlow
import app.consumption.TimedDataPoint
import app.consumption.TimedUsageDataBucket
import app.consumption.UsageDataPoint as TimedUsageDataPoint
import usage.viewmodel.ZallaRiaChartViewModel.Action as Event
import usage.viewmodel.LoadState as ComposeState
import welrano.Toggle
import usage.viewmodel.ZallaRiaChartViewModel.State as ViewState
import utility.consumption.UtilityResource

/**
 * Produces the view states of the chart, using the multi-rate API when its feature flag is
 * enabled and the legacy API otherwise.
 *
 * The population is as follows:
 * - [ComposeState.Loading] is mapped to `waiting to load` states: [ViewState.DataPending], as many
 *   as were shown last time.
 * - [ComposeState.Failed] is mapped to an error [ViewState.Error].
 * - When [UsageUiConfiguration.clientSupportsSmartMeters] is set then a [smartMeterFactory] must
 *   be provided.
 * - When no records were loaded, a single state tells about the missing data or the smart meter
 *   preference.
 * - Otherwise the usage records are grouped by [MeterFlow] and mapped to UI friendly data points,
 *   one populated state per [MeterFlow].
 */
@Composable
@Suppress("ComposableNaming", "LongParameterList")
internal fun viewState(
  dataFlow: Flow<Event>,
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timeLabel: CalendarPeriodType,
  timezone: TimeZone,
  clock: Clock,
  repository: ConsumptionRepository,
  featureFlagManager: FeatureFlagManager2,
  smartMeterFactory: DalreVioViewModel.Factory?,
  costFactory: WelraNoToggleViewModel.Factory,
  configuration: AppConfiguration,
): List<ViewState> =
  if (featureFlagManager.collectFlagAsState(MultiRateChartEnabledFlag).value) {
    // The flag is collected as state, so changing it recomposes and switches paths. The two
    // branches are separate composable calls, so anything remembered inside one branch, such as
    // lastResultCount or the loaded data, starts fresh after a switch.
    multiRateViewState(
      dataFlow = dataFlow,
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      timePeriod = timePeriod,
      timePeriodSelection = timeLabel,
      timezone = timezone,
      clock = clock,
      repository = repository,
      smartMeterFactory = smartMeterFactory,
      costFactory = costFactory,
      configuration = configuration,
    )
  } else {
    // Same inputs as the multi-rate path; timeLabel is passed on as timePeriodSelection, which
    // later picks the chart resolution.
    legacyViewState(
      dataFlow = dataFlow,
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      timePeriod = timePeriod,
      timePeriodSelection = timeLabel,
      timezone = timezone,
      clock = clock,
      repository = repository,
      smartMeterFactory = smartMeterFactory,
      costFactory = costFactory,
      configuration = configuration,
    )
  }

/**
 * Legacy path: loads a flat list of UsageRecord, produces the smart meter preference state
 * alongside it, and maps both into view states.
 */
@Suppress("ComposableNaming", "LongParameterList")
@Composable
private fun legacyViewState(
  dataFlow: Flow<Event>,
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  clock: Clock,
  repository: ConsumptionRepository,
  smartMeterFactory: DalreVioViewModel.Factory?,
  costFactory: WelraNoToggleViewModel.Factory,
  configuration: AppConfiguration,
): List<ViewState> {
  // Starts at 1 so the very first Loading result renders a single placeholder. It is overwritten
  // after every mapping.
  var lastResultCount by remember { mutableStateOf(1) }
  // Delegated from a State, so reading result here subscribes this composable to each Loading,
  // DataState or ErrorState write made by the load coroutines.
  val result by produceLegacyApiDataState(
    dataFlow = dataFlow,
    propertyId = propertyId,
    meter = meter,
    deviceId = deviceId,
    timePeriod = timePeriod,
    timePeriodSelection = timePeriodSelection,
    timezone = timezone,
    repository = repository,
  )
  // Produced on every composition, but mapToViewState only consults it when no records were
  // grouped.
  val dalreVioViewState = produceDalreVioViewState(
    meter = meter,
    timePeriodSelection = timePeriodSelection,
    dataFlow = dataFlow,
    factory = smartMeterFactory,
    configuration = configuration,
  )
  return mapToViewState(
    result = result,
    dataFlow = dataFlow,
    meter = meter,
    timePeriod = timePeriod,
    timezone = timezone,
    clock = clock,
    timePeriodSelection = timePeriodSelection,
    dalreVioViewState = dalreVioViewState,
    costFactory = costFactory,
    lastResultCount = lastResultCount,
    configuration = configuration,
  ).apply {
    // Remembers how many states were just shown. For example, records for electricity import and
    // gas yield two states, so the next reload shows two Loading placeholders rather than one.
    lastResultCount = size
  }
}

/**
 * Owns the legacy load state: an initial load per key set, plus a reload for every
 * UpdatePreference event on dataFlow.
 */
@Suppress("LongParameterList")
@Composable
private fun produceLegacyApiDataState(
  dataFlow: Flow<Event>,
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  repository: ConsumptionRepository,
): State<ComposeState<List<UsageRecord>>> {
  // Keyed on the same six inputs as the first effect, so changing the period or meter discards old
  // data and shows Loading. The previous period's records are never shown with the new labels.
  // dataFlow is not a key, so a new flow alone keeps the data.
  val state: MutableState<ComposeState<List<UsageRecord>>> =
    remember(propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone) {
      mutableStateOf(ComposeState.Loading)
    }
  // Runs once per key set. If a key changes while the fetch is running, Compose cancels this
  // coroutine and starts a new one.
  LaunchedEffect(
    propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone,
  ) {
    // Writes Loading, then either DataState or ErrorState, into the shared state.
    repository.loadDataIntoState(
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      timePeriod = timePeriod,
      timePeriodSelection = timePeriodSelection,
      timezone = timezone,
      state = state
    )
  }
  // Each PreferenceSelection starts a separate load inside this effect's scope, so collection
  // keeps going while loads run. A new selection cancels the load still running, so the latest
  // selection decides the state.
  LaunchedEffect(
    propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone, dataFlow
  ) {
    var load: Job? = null
    // reload whenever the smart meter preference changes
    dataFlow
      .filterIsInstance<Event.UpdatePreference>()
      .collect {
        load?.cancel()
        // Launched as a child of the effect's scope, so collection does not wait for the fetch,
        // and a key change cancels the reload together with the collector. Only reloads started
        // here are held in load. The first effect's load is not cancelled by them, and whichever
        // write lands last sets the state.
        load = launch {
          repository.loadDataIntoState(
            propertyId = propertyId,
            meter = meter,
            deviceId = deviceId,
            timePeriod = timePeriod,
            timePeriodSelection = timePeriodSelection,
            timezone = timezone,
            state = state
          )
        }
      }
  }
  // Returned as read-only State; only the two effects above write to it.
  return state
}

/**
 * Multi-rate path: the same structure as legacyViewState, but the load returns a single ZallaRia
 * whose data is grouped by MeterFlow.
 */
@Composable
@Suppress("ComposableNaming", "LongParameterList")
private fun multiRateViewState(
  dataFlow: Flow<Event>,
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  clock: Clock,
  repository: ConsumptionRepository,
  smartMeterFactory: DalreVioViewModel.Factory?,
  costFactory: WelraNoToggleViewModel.Factory,
  configuration: AppConfiguration,
): List<ViewState> {
  // Placeholder count for the Loading case, starting at one, as on the legacy path.
  var lastResultCount by remember { mutableStateOf(1) }
  // Recomposes on each state write made by produceMultiRateApiDataState.
  val result by produceMultiRateApiDataState(
    dataFlow = dataFlow,
    propertyId = propertyId,
    meter = meter,
    deviceId = deviceId,
    timePeriod = timePeriod,
    timePeriodSelection = timePeriodSelection,
    timezone = timezone,
    repository = repository,
  )
  // Shared with the legacy path; only consulted when the loaded data yields no groups.
  val dalreVioViewState = produceDalreVioViewState(
    meter = meter,
    timePeriodSelection = timePeriodSelection,
    dataFlow = dataFlow,
    factory = smartMeterFactory,
    configuration = configuration,
  )
  // Loading gives lastResultCount placeholders, ErrorState gives one Failed, and DataState gives
  // one state per MeterFlow group, or one label state when there are none.
  return mapToMultiRateViewState(
    result = result,
    dataFlow = dataFlow,
    meter = meter,
    timePeriod = timePeriod,
    timezone = timezone,
    clock = clock,
    timePeriodSelection = timePeriodSelection,
    dalreVioViewState = dalreVioViewState,
    costFactory = costFactory,
    lastResultCount = lastResultCount,
    configuration = configuration,
  ).apply {
    // Keeps the number of states just shown for the next Loading result.
    lastResultCount = size
  }
}

/**
 * Mirrors produceLegacyApiDataState, but loads through fetchConsumptionTotals into a ZallaRia
 * state.
 */
@Suppress("LongParameterList")
@Composable
private fun produceMultiRateApiDataState(
  dataFlow: Flow<Event>,
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  repository: ConsumptionRepository,
): State<ComposeState<ZallaRia>> {
  // Reset to Loading whenever any of the six keys changes, so stale totals from another period are
  // never mapped.
  val state: MutableState<ComposeState<ZallaRia>> =
    remember(propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone) {
      mutableStateOf(ComposeState.Loading)
    }
  // Initial load for the current keys; cancelled and relaunched by Compose when a key changes.
  LaunchedEffect(
    propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone,
  ) {
    repository.loadMultiRateDataIntoState(
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      timePeriod = timePeriod,
      timePeriodSelection = timePeriodSelection,
      timezone = timezone,
      state = state
    )
  }
  // dataFlow is an extra key here, so a new event flow restarts the collector, while the data
  // state above is kept.
  LaunchedEffect(
    propertyId, meter, deviceId, timePeriod, timePeriodSelection, timezone, dataFlow
  ) {
    // Holds only the latest reload started by an UpdatePreference event, so the next event can
    // cancel it before starting another.
    var load: Job? = null
    // reload whenever the smart meter preference changes
    dataFlow
      .filterIsInstance<Event.UpdatePreference>()
      .collect {
        load?.cancel()
        // A child of the effect scope, so collection continues while the fetch runs and ends when
        // the effect is disposed.
        load = launch {
          repository.loadMultiRateDataIntoState(
            propertyId = propertyId,
            meter = meter,
            deviceId = deviceId,
            timePeriod = timePeriod,
            timePeriodSelection = timePeriodSelection,
            timezone = timezone,
            state = state
          )
        }
      }
  }
  // Read by multiRateViewState through property delegation.
  return state
}

/**
 * Setting Loading first means a reload triggered by a preference change shows placeholders even
 * though the state already holds data. Only DomainException becomes ErrorState. Any other
 * exception leaves the state at Loading and propagates out of the launching coroutine.
 */
private suspend fun ConsumptionRepository.loadDataIntoState(
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  state: MutableState<ComposeState<List<UsageRecord>>>,
) {
  state.value = ComposeState.Loading
  state.value = try {
    // The range comes from the period's own bounds, and the grouping from resolutionPeriodFor. For
    // example, a month view asks for daily buckets.
    fetchConsumption(
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      startAt = timePeriod.startAt(),
      endAt = timePeriod.endAt(),
      consumptionGrouping = timePeriodSelection.resolutionPeriodFor(meter),
      timezone = timezone
    ).let { ComposeState.DataState(it) }
  } catch (exception: DomainException) {
    ComposeState.ErrorState(exception)
  }
}

/**
 * Same Loading-then-result sequence as loadDataIntoState, using fetchConsumptionTotals and a
 * ZallaRia state.
 */
private suspend fun ConsumptionRepository.loadMultiRateDataIntoState(
  propertyId: String,
  meter: MeterPoint,
  deviceId: String?,
  timePeriod: PeriodType<LocalDateTime>,
  timePeriodSelection: CalendarPeriodType,
  timezone: TimeZone,
  state: MutableState<ComposeState<ZallaRia>>,
) {
  state.value = ComposeState.Loading
  state.value = try {
    // Takes the same range and resolution arguments as the legacy fetch, so both paths chart the
    // same buckets for a given selection.
    fetchConsumptionTotals(
      propertyId = propertyId,
      meter = meter,
      deviceId = deviceId,
      startAt = timePeriod.startAt(),
      endAt = timePeriod.endAt(),
      consumptionGrouping = timePeriodSelection.resolutionPeriodFor(meter),
      timezone = timezone,
    ).let { ComposeState.DataState(it) }
  } catch (exception: DomainException) {
    ComposeState.ErrorState(exception)
  }
}

@Suppress("LongParameterList")
@Composable
private fun mapToViewState(
  result: ComposeState<List<UsageRecord>>,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  clock: Clock,
  timePeriodSelection: CalendarPeriodType,
  dalreVioViewState: PreferenceSetState?,
  costFactory: WelraNoToggleViewModel.Factory,
  lastResultCount: Int,
  configuration: AppConfiguration,
): List<ViewState> = when (result) {
  // Repeats ViewState.Loading lastResultCount times. For example, if two meter flows were shown
  // before, two loading cards appear while reloading.
  ComposeState.Loading -> List(lastResultCount) { ViewState.Loading }
  is ComposeState.ErrorState -> listOf(ViewState.Failed(result.error))
  is ComposeState.DataState -> mapToViewState(
    usage = result.data,
    dataFlow = dataFlow,
    meter = meter,
    timePeriod = timePeriod,
    timezone = timezone,
    clock = clock,
    timePeriodSelection = timePeriodSelection,
    dalreVioViewState = dalreVioViewState,
    costFactory = costFactory,
    configuration = configuration,
  )
}

/**
 * Groups the records and returns either one state per MeterFlow group or, when nothing was loaded,
 * exactly one explanatory state.
 */
@Suppress("LongParameterList")
@Composable
private fun mapToViewState(
  usage: List<UsageRecord>,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  clock: Clock,
  timePeriodSelection: CalendarPeriodType,
  dalreVioViewState: PreferenceSetState?,
  costFactory: WelraNoToggleViewModel.Factory,
  configuration: AppConfiguration,
): List<ViewState> {
  // An empty record list gives an empty map, which selects the single-state branch below.
  val groupedUsage = usage.groupCostsByEnergyType()
  return if (groupedUsage.isEmpty()) {
    // Null preference state gives Loading when the client supports smart meters, and a time-based
    // label otherwise. SetCorrectly gives the time-based label. Any other preference state shows
    // the DalreVio card, carrying that state and the meter name.
    listOf(
      when {
        dalreVioViewState == null ->
          if (configuration.usageUi.clientSupportsSmartMeters) {
            ViewState.Loading
          } else {
            // timeLabels picks DataMissing or DataPending by comparing the period start with the
            // meter's cut-off.
            timeLabels(clock, meter, timePeriod, timezone)
          }
        dalreVioViewState == PreferenceSetState.SetCorrectly ->
          timeLabels(clock, meter, timePeriod, timezone)
        else -> ViewState.MeterData.DalreVio(
          meterIdText = meter.name,
          state = dalreVioViewState,
        )
      }
    )
  } else {
    // Map iteration follows insertion order, so states appear in the order each MeterFlow first
    // occurs in the records.
    groupedUsage.map { entry ->
      mapToViewState(
        entry = entry,
        dataFlow = dataFlow,
        meter = meter,
        timePeriod = timePeriod,
        timezone = timezone,
        timePeriodSelection = timePeriodSelection,
        costFactory = costFactory,
      )
    }
  }
}

/**
 * Builds one LegacyPopulated state from one MeterFlow group. The group's toggle state decides
 * whether its points show cost or consumption.
 */
@Suppress("LongParameterList")
@Composable
private fun mapToViewState(
  entry: Map.Entry<MeterFlow, List<UsageRecord>>,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  timePeriodSelection: CalendarPeriodType,
  costFactory: WelraNoToggleViewModel.Factory,
): ViewState {
  // Created from this group's records alone, so each MeterFlow gets its own toggle, currency and
  // unit.
  val welraNoToggleViewState = produceWelraNoToggleState(
    dataFlow = dataFlow,
    meter = meter,
    meterId = entry.key,
    cost = entry.value,
    costFactory = costFactory,
  )
  // One point per record, in record order. With the toggle on, only records with cost data become
  // cost points.
  val points = entry.value.map { usage ->
    usage.toTimedDataPoint(
      timezone = timezone,
      toggle = welraNoToggleViewState,
    )
  }
  // Adds zero-valued points before the earliest and after the latest record so the chart covers
  // the whole period.
  val entries = points.padCostPeriods(
    timePeriod = timePeriod,
    consumptionGrouping = timePeriodSelection.resolutionPeriodFor(meter),
    timeZone = timezone
  )
  // Summed over the unpadded points, which is the same result because the padding is zero.
  // sumTotal requires every point to be of one class, so a group mixing cost and consumption
  // points fails here.
  val totalCost = points.sumTotal(timePeriod = timePeriod)
  // The total is labelled with the whole period's start and end, not with the span of the records.
  return ViewState.MeterData.LegacyPopulated(
    meterIdText = meter.name,
    meterIdentifier = meter.id,
    graphType = entry.key,
    total = totalCost,
    data = entries,
    welraNoToggleState = welraNoToggleViewState,
  )
}

/**
 * Same Loading, ErrorState and DataState branching as the legacy mapToViewState, over a ZallaRia
 * result.
 */
@Suppress("LongParameterList")
@Composable
private fun mapToMultiRateViewState(
  result: ComposeState<ZallaRia>,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  clock: Clock,
  timePeriodSelection: CalendarPeriodType,
  dalreVioViewState: PreferenceSetState?,
  costFactory: WelraNoToggleViewModel.Factory,
  lastResultCount: Int,
  configuration: AppConfiguration,
): List<ViewState> = when (result) {
  // Reuses the count of states shown last time as placeholders.
  ComposeState.Loading -> List(lastResultCount) { ViewState.Loading }
  is ComposeState.ErrorState -> listOf(ViewState.Failed(result.error))
  is ComposeState.DataState -> mapToMultiRateViewState(
    usage = result.data,
    dataFlow = dataFlow,
    meter = meter,
    timePeriod = timePeriod,
    timezone = timezone,
    clock = clock,
    timePeriodSelection = timePeriodSelection,
    dalreVioViewState = dalreVioViewState,
    costFactory = costFactory,
    configuration = configuration,
  )
}

/**
 * Groups ZallaRia.data by MeterFlow. With no groups, it falls back to the same single-state rules
 * as the legacy path.
 */
@Suppress("LongParameterList")
@Composable
private fun mapToMultiRateViewState(
  usage: ZallaRia,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  clock: Clock,
  timePeriodSelection: CalendarPeriodType,
  dalreVioViewState: PreferenceSetState?,
  costFactory: WelraNoToggleViewModel.Factory,
  configuration: AppConfiguration,
): List<ViewState> {
  // An empty data list gives an empty map and so takes the single-state branch.
  val groupedUsage = usage.data.groupRatesByEnergyType()
  return if (groupedUsage.isEmpty()) {
    // Null preference state gives Loading when smart meters are supported, and a time label
    // otherwise. SetCorrectly gives a time label. Anything else gives the DalreVio card.
    listOf(
      when {
        dalreVioViewState == null ->
          if (configuration.usageUi.clientSupportsSmartMeters) {
            ViewState.Loading
          } else {
            timeLabels(clock, meter, timePeriod, timezone)
          }
        dalreVioViewState == PreferenceSetState.SetCorrectly ->
          timeLabels(clock, meter, timePeriod, timezone)
        else -> ViewState.MeterData.DalreVio(
          meterIdText = meter.name,
          state = dalreVioViewState,
        )
      }
    )
  } else {
    // hasCharges belongs to the whole ZallaRia, so every group's state gets the same flag.
    groupedUsage.map { entry ->
      mapToMultiRateViewState(
        entry = entry,
        dataFlow = dataFlow,
        meter = meter,
        timePeriod = timePeriod,
        timezone = timezone,
        timePeriodSelection = timePeriodSelection,
        costFactory = costFactory,
        hasCharges = usage.hasCharges,
      )
    }
  }
}

/**
 * Builds one PopulatedMultiRate state from a MeterFlow group of rate usages, using that group's
 * toggle state.
 */
@Suppress("LongParameterList")
@Composable
private fun mapToMultiRateViewState(
  entry: Map.Entry<MeterFlow, List<EnergyRateUsage>>,
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
  timePeriodSelection: CalendarPeriodType,
  costFactory: WelraNoToggleViewModel.Factory,
  hasCharges: Boolean,
): ViewState {
  // The toggle view model is keyed on this group's flow, currency and unit.
  val welraNoToggleViewState = produceRatesWelraNoToggleState(
    dataFlow = dataFlow,
    meter = meter,
    meterId = entry.key,
    cost = entry.value,
    costFactory = costFactory,
  )
  // mapNotNull drops usages that yield no bucket. With the cost toggle on, usages without cost
  // data are left out of both the chart and the total.
  val buckets = entry.value.mapNotNull { usage ->
    usage.toTimedUsageDataBucket(
      timezone = timezone,
      toggle = welraNoToggleViewState,
    )
  }
  // Gives one bucket per resolution step of the period. Steps without a matching bucket become
  // zeroed copies of the first bucket.
  val entries = buckets.fillMissingPeriods(
    timePeriod = timePeriod,
    consumptionGrouping = timePeriodSelection.resolutionPeriodFor(meter),
    timeZone = timezone,
  )
  // Summed over the real buckets, so filler buckets never count. Only the data points are added,
  // not each bucket's own total, so nothing is counted twice.
  val total = buckets.sumRates(timePeriod)
  return ViewState.MeterData.PopulatedMultiRate(
    meterIdText = meter.name,
    meterIdentifier = meter.id,
    graphType = entry.key,
    total = total,
    data = entries,
    hasCharges = hasCharges,
    welraNoToggleState = welraNoToggleViewState,
  )
}

/**
 * Chooses the fetch and padding resolution. A day view uses HalfHourly when the meter's interval
 * is 30 minutes or less (for example, a 15-minute meter) and Hourly otherwise (for example, a
 * 60-minute meter). Week and month views use Daily, and year views use Monthly. Weekly and
 * Quarterly are never chosen here.
 */
private fun CalendarPeriodType.resolutionPeriodFor(
  meter: MeterPoint,
): ResolutionPeriod =
  when (this) {
    DayPeriodType ->
      when {
        meter.interval().compareTo(DateTimePeriod(minutes = 30)) <= 0 -> ResolutionPeriod.HalfHourly
        else -> ResolutionPeriod.Hourly
      }
    WeekPeriodType, MonthPeriodType -> ResolutionPeriod.Daily
    YearPeriodType -> ResolutionPeriod.Monthly
  }

/**
 * Converts a resolution into the step unit used by rangeBySteps and by the one-step offset in
 * padCostPeriods.
 */
private val ResolutionPeriod.dateTimeUnit: DateTimeUnit
  get() = when (this) {
    // A time-based 30-minute unit, so each step is exactly thirty minutes regardless of calendar
    // rules.
    ResolutionPeriod.HalfHourly -> DateTimeUnit.MINUTE * 30
    ResolutionPeriod.Hourly -> DateTimeUnit.HOUR
    ResolutionPeriod.Daily -> DateTimeUnit.DAY
    ResolutionPeriod.Weekly -> DateTimeUnit.WEEK
    ResolutionPeriod.Monthly -> DateTimeUnit.MONTH
    ResolutionPeriod.Quarterly -> DateTimeUnit.QUARTER
    ResolutionPeriod.Unknown -> TODO()
  }

/**
 * The bucket depends on isImport, not on the resource type: any Electricity or ElectricityExport
 * usage with isImport true goes to ElectricityImport. Gas and Water always go to their import
 * flows. The map keeps insertion order, and every list in it holds at least one item.
 */
private fun List<EnergyRateUsage>.groupRatesByEnergyType(): Map<MeterFlow, List<EnergyRateUsage>> {
  val groupedUsages = mutableMapOf<MeterFlow, MutableList<EnergyRateUsage>>()
  forEach { data ->
    val key = when (data.type) {
      UtilityResource.Electricity, UtilityResource.ElectricityExport ->
        when {
          data.isImport -> MeterFlow.ElectricityImport
          else -> MeterFlow.ElectricityExport
        }
      UtilityResource.Gas -> MeterFlow.GasImport
      UtilityResource.Water -> MeterFlow.WaterImport
    }
    groupedUsages
      .getOrPut(key) { ArrayList() }
      .add(data)
  }
  return groupedUsages
}

/**
 * Same grouping rule as groupRatesByEnergyType, applied to UsageRecord. Because lists are created
 * only when an item is added, produceWelraNoToggleState can call first() on any group safely.
 */
private fun List<UsageRecord>.groupCostsByEnergyType(): Map<MeterFlow, List<UsageRecord>> {
  val groupedUsages = mutableMapOf<MeterFlow, MutableList<UsageRecord>>()
  forEach { data ->
    val key = when (data.type) {
      UtilityResource.Electricity, UtilityResource.ElectricityExport ->
        when {
          data.isImport -> MeterFlow.ElectricityImport
          else -> MeterFlow.ElectricityExport
        }
      UtilityResource.Gas -> MeterFlow.GasImport
      UtilityResource.Water -> MeterFlow.WaterImport
    }
    groupedUsages
      .getOrPut(key) { ArrayList() }
      .add(data)
  }
  return groupedUsages
}

/**
 * Returns the smart meter preference state, or null when no factory was supplied. The view model
 * is created once per combination of configuration, factory, meter and period selection.
 */
@Suppress("LongParameterList", "ComposableNaming")
@Composable
private fun produceDalreVioViewState(
  meter: MeterPoint,
  timePeriodSelection: CalendarPeriodType,
  dataFlow: Flow<Event>,
  factory: DalreVioViewModel.Factory?,
  configuration: AppConfiguration,
): PreferenceSetState? {
  val preferenceViewModel = remember(
    configuration, factory, meter, timePeriodSelection
  ) {
    // the factory is required whenever the client supports smart meters
    val supportsSmartMeters = UsageUiConfiguration::clientSupportsSmartMeters
    // Read through a property reference so the same reference also supplies the flag's name for
    // the failure message.
    val isSupported = supportsSmartMeters.get(configuration.usageUi)
    val dependencyName = DalreVioViewModel.Factory::class.simpleName ?: "UnknownType"
    // Throws IllegalArgumentException during composition when the client supports smart meters but
    // no factory was passed. Without smart meter support, a null factory is allowed and yields a
    // null state.
    require(!isSupported || factory != null) {
      "When `${supportsSmartMeters.name}` is set to `$isSupported` then the optional dependency - " +
        "`$dependencyName` must be provided for this client."
    }
    factory?.create(meter, timePeriodSelection)
  }
  // Remembered per dataFlow so the filtered flow is not rebuilt on every recomposition. Each
  // UpdatePreference is unwrapped to its delegate for the preference view model.
  val preferenceEvents = remember(dataFlow) { dataFlow.filterIsInstance<Event.UpdatePreference>().map { it.delegate } }
  return preferenceViewModel?.viewState(
    observerEvents = preferenceEvents
  )
}

/**
 * Builds the cost toggle state for one legacy group from the group's currency and unit, feeding it
 * only ToggleWelraNo events.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
private fun produceWelraNoToggleState(
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  meterId: MeterFlow,
  cost: List<UsageRecord>,
  costFactory: WelraNoToggleViewModel.Factory,
): WelraNoToggleState {
  // only cost-of-usage toggle events
  val eventsUi = remember(dataFlow) {
    // Each event becomes a Toggle carrying the meter identifier and the import direction of its
    // graph type, so the toggle view model can tell which chart the event targets.
    dataFlow.filterIsInstance<Event.ToggleWelraNo>().map { Toggle(it.meterIdentifier, it.graphType.isImport) }
  }
  // A currency is set only when all records agree. Records without cost data map to null, so a
  // group of two GBP cost records gives GBP, but one GBP record plus one plain record gives two
  // distinct values and therefore null.
  val currency = cost
    .map { (it as? CostAndEnergyConsumptionData)?.cost?.value?.currency }
    .distinct()
    .singleOrNull()
  // Takes the unit from the first record. Groups are never empty, so first() does not throw here.
  val measureUnit = cost.first().unit
  // A change in currency or unit, for example after a reload, creates a new toggle view model
  // instead of reusing the old one.
  return remember(meterId, costFactory, meter, currency, measureUnit) {
    costFactory.create(
      isImport = meterId.isImport,
      meterId = meter.id,
      currency = currency,
      measurementUnit = measureUnit,
    )
  }.viewState(
    events = eventsUi,
  )
}

/**
 * Rate version of produceWelraNoToggleState. It reads currency from each usage's costData and the
 * unit from its energyData.
 */
@Suppress("LongParameterList", "ComposableNaming")
@Composable
private fun produceRatesWelraNoToggleState(
  dataFlow: Flow<Event>,
  meter: MeterPoint,
  meterId: MeterFlow,
  cost: List<EnergyRateUsage>,
  costFactory: WelraNoToggleViewModel.Factory,
): WelraNoToggleState {
  // only cost-of-usage toggle events
  val eventsUi = remember(dataFlow) {
    // The same ToggleWelraNo-to-Toggle mapping as the legacy path.
    dataFlow.filterIsInstance<Event.ToggleWelraNo>().map { Toggle(it.meterIdentifier, it.graphType.isImport) }
  }
  // Usages without cost data add no values here, unlike the legacy path. So a group mixing cost
  // and plain usages still gets a currency when all cost items share one, and gets null only when
  // currencies differ or there are no costs.
  val currency = cost
    .flatMap { energy ->
      (energy as? CostAndEnergyRateConsumptionData)?.costData?.map { it.cost.value.currency }
        ?: emptyList()
    }
    .distinct()
    .singleOrNull()
  // Takes the unit from the first energy item of the first usage, and throws if that usage has no
  // energyData.
  val measureUnit = cost.first().energyData.first().unit
  return rememberUpdatedState(
    remember(meterId, costFactory, meter, currency, measureUnit) {
      costFactory.create(
        isImport = meterId.isImport,
        meterId = meter.id,
        currency = currency,
        measurementUnit = measureUnit,
      )
    }.viewState(
      events = eventsUi,
    )
  ).value
}

/**
 * Subtracts the meter's lastKnownStart from this instant in the given zone and checks whether
 * start is on or before the result. For example, with now at 12:00 and an amount of one day, a
 * period starting at 00:00 yesterday gives true.
 */
private fun Instant.isStartOnOrBeforeMeterEnd(
  meter: MeterPoint,
  start: LocalDateTime,
  timeZone: TimeZone,
): Boolean = start <= minus(meter.lastKnownStart(), timeZone).toLocalDateTime(timeZone)

/**
 * DataMissing when the period began on or before the meter's cut-off, so data would be expected.
 * DataPending when it began later.
 */
private fun timeLabels(
  clock: Clock,
  meter: MeterPoint,
  timePeriod: PeriodType<LocalDateTime>,
  timezone: TimeZone,
): ViewState.MeterData =
  if (clock.now().isStartOnOrBeforeMeterEnd(meter, timePeriod.startAt(), timezone)) {
    ViewState.MeterData.DataMissing(meter.name)
  } else {
    ViewState.MeterData.DataPending(meter.name)
  }

/**
 * A cost point is made only when the record carries cost data and the toggle is enabled and
 * switched on. In every other case the record becomes an energy point, even when it has cost data.
 */
private fun UsageRecord.toTimedDataPoint(
  timezone: TimeZone,
  toggle: WelraNoToggleState,
): TimedDataPoint =
  if (this is CostAndEnergyConsumptionData && toggle is WelraNoToggleEnabled && toggle.isToggledOn) {
    ImpreciseCostConsumptionDataPoint(
      startAt.toLocalDateTime(timezone),
      endAt.toLocalDateTime(timezone),
      cost,
    )
  } else {
    EnergyConsumptionDataPoint(
      startAt.toLocalDateTime(timezone),
      endAt.toLocalDateTime(timezone),
      consumption,
      unit,
    )
  }

/**
 * Maps the rates to data points, either as costs when the cost toggle is on or as consumption.
 * With the cost toggle on, usage without cost data is dropped. A total is only added when there is
 * more than one data point.
 */
private fun EnergyRateUsage.toTimedUsageDataBucket(
  timezone: TimeZone,
  toggle: WelraNoToggleState,
): TimedUsageDataBucket? {
  // A toggle that is not WelraNoToggleEnabled counts as off, so consumption is shown.
  if (toggle is WelraNoToggleEnabled && toggle.isToggledOn) {
    if (this !is CostAndEnergyRateConsumptionData) return null
    val points = costData.map { item ->
      when (item) {
        is RateCost -> TimedUsageDataPoint.CostUsageDataPoint(item.severity, item.cost)
        is StandingCharge -> TimedUsageDataPoint.StandingChargeDataPoint(item.cost)
      }
    }
    // Adds rate costs and standing charges together. sumOrNull yields null for an empty list, and
    // then no total is made.
    val totalCost = costData.map { item ->
      when (item) {
        is RateCost -> item.cost.value
        is StandingCharge -> item.cost.value
      }
    }.sumOrNull()
    // The first cost item's includesTax flag is passed on to the total's Cost, or true when there
    // are no cost items.
    val isEstimate = costData.firstOrNull()?.cost?.includesTax ?: true
    // A single item needs no separate total. For example, one rate cost plus one standing charge
    // gives a total equal to their sum.
    val total = if (totalCost != null && costData.size > 1) {
      TimedUsageDataPoint.CostUsageDataPoint(null, Cost(totalCost, isEstimate))
    } else {
      null
    }
    return TimedUsageDataBucket(
      startAt.toLocalDateTime(timezone),
      endAt.toLocalDateTime(timezone),
      points,
      total,
    )
  }
  // One consumption point per rate, keeping each rate's severity so the chart can tell the rates
  // apart.
  val points = energyData.map { TimedUsageDataPoint.ResourceUsageDataPoint(it.severity, it.consumption, it.unit) }
  val totalValue = energyData.sumOf { it.consumption }
  // For example, day and night rates of 3.0 and 2.0 give a total point of 5.0 in the first rate's
  // unit. A single rate gets no total.
  val total = if (energyData.size > 1) {
    TimedUsageDataPoint.ResourceUsageDataPoint(null, totalValue, energyData.first().unit)
  } else {
    null
  }
  return TimedUsageDataBucket(
    startAt.toLocalDateTime(timezone),
    endAt.toLocalDateTime(timezone),
    points,
    total,
  )
}

/**
 * Collapses a group's points into one point spanning the whole period, summing either cost or
 * consumption.
 */
private fun List<TimedDataPoint>.sumTotal(
  timePeriod: PeriodType<LocalDateTime>,
): TimedDataPoint {
  val types = map { it::class }.toSet()
  // An empty list has no types and fails here with IllegalArgumentException before first() is
  // reached. A mix of cost and energy points fails the same way.
  require(types.size == 1) { "Cannot sum together types: $types." }
  return when (val first = first()) {
    is ImpreciseCostConsumptionDataPoint -> {
      val startAt = timePeriod.startAt()
      val endAt = timePeriod.endAt()
      val totalCost = map { (it as ImpreciseCostConsumptionDataPoint).cost.value }.sumOrNull()
      // sumOrNull can return null, and that is reported as an IllegalStateException rather than a
      // missing total.
      checkNotNull(totalCost) { "Summing cost of $this produced null cost!" }
      // The total's includesTax flag is taken from the first point only.
      ImpreciseCostConsumptionDataPoint(startAt, endAt, Cost(totalCost, first.cost.includesTax))
    }
    is EnergyConsumptionDataPoint -> {
      val startAt = timePeriod.startAt()
      val endAt = timePeriod.endAt()
      // Adds consumption values directly and keeps the first point's unit.
      val totalValue = sumOf { (it as EnergyConsumptionDataPoint).consumption }
      EnergyConsumptionDataPoint(startAt, endAt, totalValue, first.unit)
    }
  }
}

/**
 * Collapses the buckets into one total point, choosing consumption or cost from the first data
 * point of the first bucket.
 */
@Suppress("UnusedParameter")
private fun List<TimedUsageDataBucket>.sumRates(
  timePeriod: PeriodType<LocalDateTime>,
): TimedUsageDataPoint {
  val types = map { it::class }.toSet()
  // An empty list produces an empty set and fails here with IllegalArgumentException.
  require(types.size == 1) { "Cannot sum together types: $types." }
  // Throws NoSuchElementException if the first bucket has no data points.
  val first = first().dataPoints.first()
  if (first is TimedUsageDataPoint.ResourceUsageDataPoint) {
    // Every point in every bucket is cast as a consumption point. For example, buckets holding
    // 3.0+2.0 and 1.5 give 6.5.
    val totalValue = sumOf { bucket ->
      bucket.dataPoints.sumOf { (it as TimedUsageDataPoint.ResourceUsageDataPoint).usage }
    }
    return TimedUsageDataPoint.ResourceUsageDataPoint(null, totalValue, first.unit)
  }
  // Standing charges count toward the total alongside rate costs. Any other point type throws
  // IllegalStateException.
  val costs = flatMap { bucket ->
    bucket.dataPoints.map { point ->
      when (point) {
        is TimedUsageDataPoint.CostUsageDataPoint -> point.cost
        is TimedUsageDataPoint.StandingChargeDataPoint -> point.cost
        else -> throw IllegalStateException("No cost found for $point")
      }
    }
  }
  val totalCost = costs.map { it.value }.sumOrNull()
  checkNotNull(totalCost) { "Summing cost of $this produced null cost!" }
  // The total's includesTax flag is taken from the first cost only.
  return TimedUsageDataPoint.CostUsageDataPoint(null, Cost(totalCost, costs.first().includesTax))
}

/**
 * Fills every step of [timePeriod] with the bucket starting at that step, or with an emptied copy
 * of the first bucket when there is none.
 */
private fun List<TimedUsageDataBucket>.fillMissingPeriods(
  timePeriod: PeriodType<LocalDateTime>,
  consumptionGrouping: ResolutionPeriod,
  timeZone: TimeZone,
): List<TimedUsageDataBucket> {
  // With no buckets there is nothing to copy as filler, so the empty list is returned as it is.
  if (isEmpty()) return this
  val unit = consumptionGrouping.dateTimeUnit
  val sortedMap = mutableListOf<TimedUsageDataBucket>()
  // Splits the period into consecutive (start, end) steps of the chosen resolution, respecting the
  // time zone.
  val previousRanges = timePeriod.startAt().rangeBySteps(
    end = timePeriod.endAt(),
    stepSize = unit,
    timeZone = timeZone,
  )
  previousRanges
    .forEach { (start, end) ->
      find {
        // A bucket matches only if it starts exactly on the step start and ends no later than the
        // step end. Buckets not aligned to a step are never added, so the result follows the
        // steps, not the input.
        it.startAtInclusive == start && it.endAtExclusive <= end
      }?.let {
        sortedMap.add(it)
      } ?: run {
        // A step with no match gets a zeroed copy of the first bucket, keeping its severities,
        // units and currency.
        sortedMap.add(
          sumUsageWithinRange(start, end)
        )
      }
    }
  return sortedMap.toList()
}

/**
 * Adds missing data points (e.g. days with no reported data) to complete a set. To do this, it
 * determines the earliest and latest [TimedDataPoint.startAt] values.
 * Then we do 2 things:
 * 1. Iterate over the range between [PeriodType.startAt] and the earliest known [TimedDataPoint]
 * 2. Iterate over the range from one step after the latest known [TimedDataPoint] to [PeriodType.endAt]
 *
 * "Top and bottom"
 */
@Suppress(
  "LongParameterList",
  "MaxLineLength",
  "ThrowsCount",
)
private fun List<TimedDataPoint>.padCostPeriods(
  timePeriod: PeriodType<LocalDateTime>,
  consumptionGrouping: ResolutionPeriod,
  timeZone: TimeZone,
): List<TimedDataPoint> = if (isEmpty()) this else {
  // The same step unit as fillMissingPeriods, so legacy and multi-rate charts pad at the same
  // resolution.
  val unit = consumptionGrouping.dateTimeUnit
  val padded = mutableListOf<TimedDataPoint>()
  val start = timePeriod.startAt()
  // The earliest and latest starts are found by value, so the input does not need to be sorted.
  val earliest = minOf { it.startAt }
  // Steps run from the period start up to the earliest record, each getting a zeroed copy of the
  // first point.
  start
    .rangeBySteps(
      end = earliest,
      stepSize = unit,
      timeZone = timeZone,
    )
    .forEach { (rangeStart, rangeEnd) ->
      padded.add(sumCostWithinRange(rangeStart, rangeEnd))
    }
  // The original points are added in their existing order, between the leading and trailing
  // padding.
  padded.addAll(this)
  val latest = maxOf { it.startAt }
  // Starts one unit after the latest record, stepping through Instant so zone rules such as
  // daylight-saving changes apply. For example, a latest start of 14:00 with Hourly gives 15:00 as
  // the first trailing step.
  latest.toInstant(timeZone).plus(1, unit, timeZone).toLocalDateTime(timeZone).rangeBySteps(
    end = timePeriod.endAt(),
    stepSize = unit,
    timeZone = timeZone,
  ).forEach { (rangeStart, rangeEnd) ->
    padded.add(sumCostWithinRange(rangeStart, rangeEnd))
  }
  // Returns a read-only copy of the padded list.
  padded.toList()
}

/**
 * An emptied copy of the first bucket, spanning [startAt] to [endAt].
 */
private fun List<TimedUsageDataBucket>.sumUsageWithinRange(
  startAt: LocalDateTime,
  endAt: LocalDateTime,
): TimedUsageDataBucket =
  first().resizeTimedPoint(startAt = startAt, endAt = endAt)

/**
 * Builds a zero-valued point for the range from the type of the first point, along with its unit
 * or currency. No other points are read and nothing is summed.
 */
private fun List<TimedDataPoint>.sumCostWithinRange(
  startAt: LocalDateTime,
  endAt: LocalDateTime,
): TimedDataPoint =
  first().toViewDataPoint(
    startAt = startAt,
    endAt = endAt,
  )

/**
 * Copies the bucket to the given range, with every value and cost set to zero.
 */
private fun TimedUsageDataBucket.resizeTimedPoint(
  startAt: LocalDateTime,
  endAt: LocalDateTime,
): TimedUsageDataBucket {
  // Severity, unit and currency are kept; only the amounts are zeroed, so a filler bucket still
  // lines up with the rate series of real buckets.
  val emptiedPoints = dataPoints.map { point ->
    when (point) {
      is TimedUsageDataPoint.ResourceUsageDataPoint -> point.copy(usage = 0.0)
      is TimedUsageDataPoint.CostUsageDataPoint ->
        point.copy(cost = point.cost.copy(value = point.cost.value.copy(amount = 0.0)))
      is TimedUsageDataPoint.StandingChargeDataPoint ->
        point.copy(cost = point.cost.copy(value = point.cost.value.copy(amount = 0.0)))
    }
  }
  // The bucket's total is zeroed the same way, so filler buckets chart as zero.
  val emptiedTotal = when (val bucketTotal = total) {
    is TimedUsageDataPoint.ResourceUsageDataPoint -> bucketTotal.copy(usage = 0.0)
    is TimedUsageDataPoint.CostUsageDataPoint ->
      bucketTotal.copy(cost = bucketTotal.cost.copy(value = bucketTotal.cost.value.copy(amount = 0.0)))
    is TimedUsageDataPoint.StandingChargeDataPoint ->
      bucketTotal.copy(cost = bucketTotal.cost.copy(value = bucketTotal.cost.value.copy(amount = 0.0)))
    // A bucket with no total keeps none.
    null -> null
  }
  // The positional arguments follow the order used when buckets are built: start, end, points,
  // total.
  return copy(startAt, endAt, emptiedPoints, emptiedTotal)
}

/**
 * Copies the data point to the given range, with its value or cost set to zero.
 */
private fun TimedDataPoint.toViewDataPoint(
  startAt: LocalDateTime,
  endAt: LocalDateTime,
): TimedDataPoint =
  when (this) {
    is ImpreciseCostConsumptionDataPoint ->
      copy(startAt, endAt, cost.copy(value = cost.value.copy(amount = 0.0)))
    is EnergyConsumptionDataPoint -> copy(startAt, endAt, 0.0)
  }
