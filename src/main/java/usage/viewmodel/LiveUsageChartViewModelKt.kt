/*
 * Builds the live usage view state for a smart meter inside Compose. While it is active, a
 * coroutine fetches the device's recent readings into a mutable state over and over. A toggle view
 * model, keyed on the meter and on the currency of the readings, supplies a toggle state. A
 * derived state combines the readings and the toggle into a loading, loaded or self-service-link
 * view. It turns each reading into an energy or cost data point and sums the points into a total.
 * Gas meters get a fixed not-available state, and nothing is polled for them.
 */
package usage.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.consumption.EnergyConsumptionDataPoint
import app.consumption.ImpreciseCostConsumptionDataPoint
import app.consumption.TimedDataPoint
import app.energy.meter.MeterPoint
import app.energy3.ExternalLink
import app.error.ApiError
import app.error.OperationError
import app.logging.AppLogger
import app.mvi.LocalPlatformLifecycle
import app.mvi.repeat
import app.property.usage.PropertyUsageRepository
import app.reading.CostUsageReading
import app.reading.SampleInterval
import app.reading.UsageReading
import app.timeperiod.UsagePeriod
import app.units.MeasureUnit2.EnergyUnit
import app.units.MeasureUnit2.PowerUnit
import welrano.WelraNoToggleEnabled
import welrano.WelraNoToggleState
import welrano.WelraNoToggleViewModel
import welrano.Toggle
import kraken.dashboard.config.UsageConfiguration
import usage.viewmodel.AsyncState.DataState
import usage.viewmodel.AsyncState.LoadingState
import usage.viewmodel.LiveUsageViewState.ElectricityLoadedState
import usage.viewmodel.LiveUsageViewState.GasNotAvailableState
import usage.viewmodel.LiveUsageViewState.LoadingViewState
import usage.viewmodel.LiveUsageViewState.SelfServiceLinkState
import usage.viewmodel.LiveUsageEvent as TelemetryEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import uri.Uri2
import usage.Cost
import utility.consumption.UtilityResource
import kotlin.math.roundToInt
import kotlin.time.Duration

// Polls the device's readings until cancelled; failed requests are retried straight away.
private suspend fun PropertyUsageRepository.pollTelemetry(
    state: MutableState<AsyncState<List<UsageReading>>>,
    deviceId: String,
    liveDataWindow: UsagePeriod,
    clock: Clock,
    logger: AppLogger,
): Nothing {
    while (true) {
        try {
            // The requested window ends at the current instant, so it slides forward with the
            // clock on each pass.
            val to = clock.now()
            val from = to.minus(liveDataWindow.duration)
            val sampleInterval = liveDataWindow.toSampleInterval()
            val readings = fetchReadings(deviceId, from, to, sampleInterval)
            // The state is replaced only on a successful fetch, so after a failure the previous
            // readings, or LoadingState, stay visible.
            state.value = DataState(readings)
            // Waiting one full window duration means each fetch covers the span since the previous
            // one.
            delay(liveDataWindow.durationMillis)
        } catch (error: ApiError) {
            // retry
        } catch (error: OperationError) {
            // Only OperationError is logged, while ApiError is dropped silently. Exceptions of any
            // other type escape the loop and end the polling.
            logger.logError(error)
            // retry
        }
    }
}

/**
 * Electricity import and export meters share the same polling and charting pipeline.
 */
@Composable
internal fun viewState(
    measurements: Flow<TelemetryEvent>,
    meter: MeterPoint.SmartMeterPoint,
    deviceId: String,
    liveDataWindow: UsagePeriod,
    timeZone: TimeZone,
    clock: Clock,
    source: PropertyUsageRepository,
    configuration: UsageConfiguration,
    logger: AppLogger,
    toggleFactory: WelraNoToggleViewModel.Factory,
) = when (meter.meteredResource) {
    UtilityResource.Electricity,
    UtilityResource.ElectricityExport -> electricityViewState(
        measurements,
        meter,
        deviceId,
        liveDataWindow,
        timeZone,
        clock,
        source,
        configuration,
        logger,
        toggleFactory,
    )

    // A constant state, so gas meters create no polling coroutine and no toggle view model.
    UtilityResource.Gas -> GasNotAvailableState

    UtilityResource.Water -> TODO("Use Water API")
}

@Composable
private fun electricityViewState(
    measurements: Flow<TelemetryEvent>,
    meter: MeterPoint.SmartMeterPoint,
    deviceId: String,
    liveDataWindow: UsagePeriod,
    timeZone: TimeZone,
    clock: Clock,
    source: PropertyUsageRepository,
    configuration: UsageConfiguration,
    logger: AppLogger,
    toggleFactory: WelraNoToggleViewModel.Factory,
): LiveUsageViewState {
    // The telemetry state is built first because the toggle state needs the current readings to
    // find a currency.
    val state = produceElectricityTelemetryState(deviceId, liveDataWindow, clock, source, logger)
    val toggleState = produceWelraNoToggleState(measurements, meter, state.value, toggleFactory)
    val selfServiceUrl = configuration.liveUsageHelpUrl?.let { Uri2.parse(it) }
    // The derived state is rebuilt only when one of these keys changes. Because derivedStateOf
    // reads state.value and toggleState.value, new readings or toggle values recompute the view
    // without rebuilding it.
    return remember(state, toggleState, meter, timeZone, selfServiceUrl) {
        derivedStateOf {
            when (val value = state.value) {
                // Shown until the first fetch succeeds.
                LoadingState -> LoadingViewState
                is DataState ->
                    value.data.toChartState(
                        meter,
                        liveDataWindow.duration,
                        timeZone,
                        toggleState.value,
                        selfServiceUrl,
                    )
            }
        }
    }.value
}

@Composable
private fun produceWelraNoToggleState(
    measurements: Flow<TelemetryEvent>,
    meter: MeterPoint.SmartMeterPoint,
    telemetry: AsyncState<List<UsageReading>>,
    toggleFactory: WelraNoToggleViewModel.Factory,
): State<WelraNoToggleState> {
    // Each Reading event becomes an import Toggle for its meter. The flow is remembered so the
    // same instance reaches viewState across recompositions.
    val toggleDefaults =
        remember(measurements, meter) {
            measurements
                .filterIsInstance<TelemetryEvent.Reading>()
                .map { reading -> Toggle(meterId = reading.meterId, isImport = true) }
        }
    // Non-null only when the data has loaded and every reading is a cost reading in one currency.
    // For example, readings giving [EUR, null] or [EUR, USD] yield null after distinct, and so
    // does an empty list.
    val currency =
        (telemetry as? DataState)
            ?.data
            ?.map { reading ->
                when (reading) {
                    is CostUsageReading -> reading.cost.money.currency
                    else -> null
                }
            }?.distinct()
            ?.singleOrNull()
    // Changing currency creates a new view model, for example when it moves from null while
    // loading to a currency once cost readings arrive.
    val toggleViewModel =
        remember(toggleFactory, meter, currency) {
            toggleFactory.create(
                isImport = true,
                meterId = meter.id,
                currency = currency,
                measurementUnit = EnergyUnit.WattHour,
            )
        }
    // Wrapping the latest toggle state in one stable State object lets the derivedStateOf in
    // electricityViewState observe its updates.
    return rememberUpdatedState(toggleViewModel.viewState(toggleDefaults))
}

@Composable
private fun produceElectricityTelemetryState(
    deviceId: String,
    liveDataWindow: UsagePeriod,
    clock: Clock,
    source: PropertyUsageRepository,
    logger: AppLogger,
): State<AsyncState<List<UsageReading>>> {
    // Changing the device or the window resets the state to LoadingState.
    val state = remember(deviceId, liveDataWindow) { mutableStateOf<AsyncState<List<UsageReading>>>(LoadingState) }
    val lifecycle = LocalPlatformLifecycle
    // Any key change cancels the running effect and starts a new one. Since pollTelemetry never
    // returns, cancellation or an escaping exception is the only way it stops.
    LaunchedEffect(deviceId, lifecycle, liveDataWindow, source, clock, state) {
        lifecycle.repeat {
            source.pollTelemetry(state, deviceId, liveDataWindow, clock, logger)
        }
    }
    return state
}

private fun List<UsageReading>.toChartState(
    meter: MeterPoint.SmartMeterPoint,
    readingDuration: Duration,
    timeZone: TimeZone,
    toggleState: WelraNoToggleState,
    selfServiceUrl: Uri2?,
): LiveUsageViewState {
    // A single reading without cost switches the whole chart to energy.
    val isDisplayingCost = toggleState is WelraNoToggleEnabled && toggleState.isToggled && this.all { it is CostUsageReading }
    val consumptionDataPoints =
        map { reading ->
            val startAt = reading.timestamp.minus(readingDuration).toLocalDateTime(timeZone)
            val endAt = reading.timestamp.toLocalDateTime(timeZone)
            // The repeated type check smart-casts reading so its cost can be read.
            if (isDisplayingCost && reading is CostUsageReading) {
                ImpreciseCostConsumptionDataPoint(startAt, endAt, Cost(reading.cost.money, reading.cost.includesTax))
            } else {
                EnergyConsumptionDataPoint(startAt, endAt, reading.consumption, EnergyUnit.WattHour)
            }
        }
    // Current demand comes from the newest reading. If the list is empty or that reading has no
    // demand, a self-service link is shown instead. The link is null when no help URL is
    // configured. Demand is rounded to whole watts, so 1234.5 becomes 1235.
    return maxByOrNull { it.timestamp }?.demand?.let { currentDemand ->
        ElectricityLoadedState(
            meterIdentifierText = meter.supplyPointId,
            meterIdentifier = meter.id,
            currentDemand = currentDemand.toDouble().roundToInt(),
            currentDemandUnit = PowerUnit.Watt,
            totalConsumption = consumptionDataPoints.sumConsumption(isDisplayingCost),
            consumptionDataPoints = consumptionDataPoints,
            welraNoToggleState = toggleState,
        )
    } ?: SelfServiceLinkState(
        selfServiceUrl?.let { ExternalLink(it) },
    )
}

/**
 * The total spans from the earliest start to the latest end. filterIsInstance skips points of the
 * other kind, though here every point has the same kind.
 */
private fun List<TimedDataPoint>.sumConsumption(isDisplayingCost: Boolean): TimedDataPoint =
    if (isNotEmpty()) {
        if (isDisplayingCost) {
            ImpreciseCostConsumptionDataPoint(
                startAt = minOf { it.startAt },
                endAt = maxOf { it.endAt },
                cost = filterIsInstance<ImpreciseCostConsumptionDataPoint>().map { it.cost }.sumCosts(),
            )
        } else {
            EnergyConsumptionDataPoint(
                minOf { it.startAt },
                maxOf { it.endAt },
                consumption = filterIsInstance<EnergyConsumptionDataPoint>().sumOf { it.consumption },
                unit = EnergyUnit.WattHour,
            )
        }
    } else {
        // Precondition: the list must not be empty.
        error("Tried to sum an empty ConsumptionDataPoint list!")
    }

private fun UsagePeriod.toSampleInterval(): SampleInterval =
    when (this) {
        // Each window length maps to its own sample spacing for the fetch.
        UsagePeriod.LastFiveMinutes -> SampleInterval.TenSeconds
        UsagePeriod.LastThirtyMinutes -> SampleInterval.OneMinute
    }

/**
 * reduce throws on an empty input. The caller never passes one, because the cost branch runs only
 * with at least one cost point.
 */
private fun Iterable<Cost>.sumCosts(): Cost =
    reduce { acc, cost ->
        require(acc.value.currency == cost.value.currency) { "Tried to sum ${acc.value.currency} and ${cost.value.currency}!" }
        // The tax flag comes from the first cost, and amounts add within one currency, so 1.20
        // plus 0.80 gives 2.00.
        Cost(acc.value.copy(amount = acc.value.amount + cost.value.amount), acc.includesTax)
    }
