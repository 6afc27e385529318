/*
 * Shows a heat pump's performance, first as a loading indicator and then as a chart with
 * measurement tiles. The public composable gets a view model from the factory store, collects its
 * view state and passes it to a stateless overload. That overload chooses between the loading and
 * loaded layouts. Selection events from the chart go back to the view model wrapped in
 * SelectionChanged actions, and the back button calls navigator.goUp. Each tile takes its label,
 * accessibility text, format width and fraction digits from the per-metric helpers below.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.heatpump

import android.icu.text.MeasureFormat
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.datetime.toLocalDate
import app.datetime.format.AppLocale
import app.datetime.format.DateFormatting
import app.datetime.format.current
import app.datetime.format.formatLocalDate
import app.format.displayString
import app.format.displayValue
import heatpump.HeatpumpController
import app.heatpump.navigation.HeatpumpNavigator
import app.heatpump.performance.BillingViewState2
import app.heatpump.performance.HeatpumpPerformanceAction
import heatpump.performance.HeatpumpPerformanceViewModel
import heatpump.performance.LifetimePerformanceMeasurementViewState
import heatpump.performance.PerformanceMeasurementViewState
import heatpump.performance.PerformanceMetric
import heatpump.performance.PerformanceMetric.CoefficientOfPerformance
import heatpump.performance.PerformanceMetric.HeatOutput
import heatpump.performance.PerformanceMetric.OutdoorTemperature
import heatpump.performance.PerformanceMetric.PowerInput
import heatpump.performance.PerformanceMetric.SeasonalCoefficientOfPerformance
import heatpump.performance.PerformanceResult
import heatpump.performance.PerformanceScreenState
import heatpump.performance.buildPerformanceChart
import app.mvi.LocalComposeViewModelFactoryStore
import app.mvi.rememberArchitectureViewModel
import app.mvi.rememberViewModelProviderFactory
import app.mvi.rememberViewModelStoreOwner
import app.navigation16.StringRes
import app.timeperiod.SelectionEvent
import app.timezone.TimeZone
import app.ui.actionrow.LoadingIndicator
import app.units.MeasureUnit2
import app.units.normalize
import coral.theme.CoralTheme
import coral.ui.BackButton
import coral.ui.TopToolbar
import solvonix.ui.SolvoNix

/**
 * Connects the view model and navigator to the stateless overload of the same name, which has no
 * view model dependency and can be called on its own.
 */
@Composable
fun HeatpumpPerformanceScreen(
    navigator: HeatpumpNavigator,
    heatpump: HeatpumpController,
) {
    // The lambda captures the heatpump argument so the factory can build a view model bound to
    // this controller.
    val createViewModel = { factory: HeatpumpPerformanceViewModel.Factory -> factory.create(heatpump) }
    // Passed to rememberArchitectureViewModel as the view model's key within the store owner.
    val key = HeatpumpPerformanceViewModel.Factory::class.qualifiedName
    val currentCreateViewModel by rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = rememberViewModelStoreOwner()
    // The factory store must be supplied through the composition local by an ancestor; without it,
    // composition fails here rather than later with a null factory.
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // remember has no keys, so the view model is created once, at the first composition of this
    // call, from whatever heatpump the updated-state lambda held at that moment.
    val composeViewModel = remember {
        // The cast assumes the store returns the factory registered under this exact class.
        val factory = factoryStore.get(HeatpumpPerformanceViewModel.Factory::class.java)
        currentCreateViewModel(factory as HeatpumpPerformanceViewModel.Factory)
    }
    val viewModel = rememberArchitectureViewModel(
        key,
        viewModelStoreOwner,
        rememberViewModelProviderFactory(composeViewModel, viewModelStoreOwner),
    )
    // The flow is remembered so collectAsState keeps a single subscription across recompositions
    // instead of resubscribing.
    val viewStateFlow = remember { viewModel.viewStateFlow }
    // Each new emission on the flow changes state and recomposes the overload below; onAction is a
    // bound reference to the view model's handler.
    val (state, onAction) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)
    HeatpumpPerformanceScreen(
        state = state,
        onSelection = { event ->
            onAction(HeatpumpPerformanceAction.SelectionChanged(event))
        },
        onBack = {
          navigator.goUp()
        },
    )
}

@Composable
private fun HeatpumpPerformanceScreen(
    state: PerformanceScreenState,
    onSelection: (SelectionEvent) -> Unit,
    onBack: () -> Unit,
) {
    // Before any data exists, Loading gives a full-screen spinner and no toolbar; only Loaded gets
    // the Scaffold with the back button.
    when (state) {
        PerformanceScreenState.Loading -> LoadingIndicator(Modifier.fillMaxSize())
        is PerformanceScreenState.Loaded -> PerformanceScreenLoaded(
            viewState = state,
            onSelection = onSelection,
            onBack = onBack,
        )
    }
}

@Composable
private fun PerformanceScreenLoaded(
    viewState: PerformanceScreenState.Loaded,
    onSelection: (SelectionEvent) -> Unit,
    onBack: () -> Unit,
) {
    // The content column scrolls vertically and adds navigation-bar padding after the Scaffold's
    // inner padding, so the last tiles can clear the system bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopToolbar(
                title = {
                    BackButton(onClick = onBack)
                },
                actions = {},
            )
        },
    ) { innerPadding ->
        Column(
            Modifier
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
        ) {
            // The whole chart area is skipped when chartViewState is null; the lifetime section
            // below can still appear.
            viewState.chartViewState?.let { chartViewState ->
                Box(modifier = Modifier.padding(horizontal = 12.dp)) {
                    // The same solvoNixState is passed to PerformanceChart further down, so
                    // selections made here and the chart drawing read one state.
                    SolvoNix(
                        solvoNixState = chartViewState.solvoNixState,
                        onSelection = onSelection,
                    )
                }
                // The fixed 440dp height holds for all three results, so an Error still leaves an
                // empty band of that height.
                Column(
                    Modifier
                        .height(440.dp)
                        .background(CoralTheme.colors.background)
                ) {
                    when (val performanceState = chartViewState.performanceState) {
                        PerformanceResult.Loading -> LoadingIndicator(Modifier.fillMaxHeight())
                        PerformanceResult.Error -> {
                            // Nothing is shown for an error
                        }
                        is PerformanceResult.Success -> {
                            // buildPerformanceChart turns the time-ranged result into the
                            // BillingViewState2 whose measurements become the summary tiles above
                            // the chart.
                            TimeRangedPerformanceSection(performanceState.timeRanged.buildPerformanceChart())
                            Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                                // A new timeSeries value that is not equal to the previous one
                                // animates a transition between the old and new chart.
                                AnimatedContent(
                                    targetState = performanceState.timeSeries,
                                    label = "Chart state animations",
                                ) { state ->
                                    PerformanceChart(
                                        Modifier.fillMaxHeight(),
                                        state,
                                        viewState.timeZone,
                                        chartViewState.solvoNixState,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Lifetime totals appear only when the view state carries them, independent of the
            // chart.
            viewState.lifetimePerformance?.let { measurements ->
                LifetimePerformanceSection(
                    timeZone = viewState.timeZone,
                    measurements = measurements,
                )
            }
        }
    }
}

/**
 * Full metric names, used only in the accessibility text. As an expression, this when must be
 * exhaustive, so adding a metric without a branch fails to compile.
 */
private fun metricNameRes(metric: PerformanceMetric): Int = when (metric) {
    OutdoorTemperature -> StringRes.outdoorTemperatureDescription
    PowerInput -> StringRes.powerInputDescription
    HeatOutput -> StringRes.heatOutputDescription
    CoefficientOfPerformance -> StringRes.coefficientOfPerformanceDescription
    SeasonalCoefficientOfPerformance -> StringRes.seasonalCoefficientOfPerformanceDescription
}

/**
 * Short names shown as visible tile titles.
 */
private fun metricLabelRes(metric: PerformanceMetric): Int = when (metric) {
    OutdoorTemperature -> StringRes.outdoorTemperatureLabel
    PowerInput -> StringRes.powerInputLabel
    HeatOutput -> StringRes.heatOutputLabel
    CoefficientOfPerformance -> StringRes.coefficientOfPerformanceLabel
    SeasonalCoefficientOfPerformance -> StringRes.seasonalCoefficientOfPerformanceLabel
}

/**
 * The same width is used for the visible number and for its unit string: SHORT for outdoor
 * temperature, NARROW for every other metric.
 */
private fun formatWidthFor(metric: PerformanceMetric): MeasureFormat.FormatWidth =
    when (metric) {
        OutdoorTemperature -> MeasureFormat.FormatWidth.SHORT
        else -> MeasureFormat.FormatWidth.NARROW
    }

// Number of fraction digits shown for the metric's value
private fun metricFormatStyle(metric: PerformanceMetric): Int =
    when (metric) {
        // For example, an outdoor temperature shows as 7, while a coefficient of performance shows
        // as 3.25.
        OutdoorTemperature -> 0
        else -> 2
    }

@Composable
private fun LifetimePerformanceSection(
    timeZone: TimeZone,
    measurements: LifetimePerformanceMeasurementViewState,
) {
    Column {
        // The "since" title appears only when a date exists. The date is converted to a local date
        // in the screen's time zone, formatted in long style, and uppercased with Kotlin's
        // locale-independent rules.
        measurements.performanceSinceDate?.let { sinceDate ->
            TitleLabel(
                text = stringResource(
                    StringRes.lifetimePerformanceSince,
                    formatLocalDate(
                        localDate = sinceDate.toLocalDate(timeZone),
                        dateStyle = DateFormatting.DateStyle.Long
                    )
                ).uppercase()
            )
        }
        // Because every tile gets weight(1f), tiles placed on the same FlowRow line share its
        // width equally.
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        ) {
            MeasurementLabelFactory(
                modifier = Modifier.weight(1f).padding(4.dp),
                measurements = measurements.measurements,
            )
        }
    }
}

/**
 * The heading semantics let screen readers announce this text as a section heading.
 */
@Composable
private fun TitleLabel(text: String) {
    Text(
        text,
        Modifier.padding(16.dp).semantics { heading() },
        color = CoralTheme.colors.text,
        style = CoralTheme.typography.body,
    )
}

@Composable
private fun TimeRangedPerformanceSection(data: BillingViewState2) {
    Column {
        FlowRow(
            Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.background)
                .padding(horizontal = 16.dp)
        ) {
            // These tiles get no padding of their own; spacing comes only from the row's 16dp
            // horizontal padding.
            MeasurementLabelFactory(Modifier.weight(1f), data.measurements)
        }
    }
}

@Composable
private fun MeasurementLabelFactory(modifier: Modifier = Modifier, measurements: List<PerformanceMeasurementViewState>) {
    for (measurement in measurements) {
        // Only energy units are handed to normalize; the safe cast passes null for any other unit.
        // A null value skips scaling, so the number shown comes from a null input and no unit text
        // is added.
        val scaledValue = measurement.value?.let { normalize(it, measurement.unit as? MeasureUnit2.EnergyUnit) }
        // mu is null here, so the number is formatted without a unit, and the unit is appended
        // separately in a smaller style.
        MeasurementLabel(
            title = stringResource(metricLabelRes(measurement.metric)),
            accessibilityDescription = metricAccessibilityString(measurement),
            value = displayValue(
                number = scaledValue?.value,
                mu = null,
                formatWidth = formatWidthFor(measurement.metric),
                formatStyle = metricFormatStyle(measurement.metric),
            ),
            unit = scaledValue?.unit?.let { unit ->
                displayString(
                    unit = unit,
                    formatWidth = formatWidthFor(measurement.metric)
                )
            },
            modifier = modifier,
        )
    }
}

@Composable
private fun MeasurementLabel(
    title: String,
    accessibilityDescription: String,
    value: String,
    unit: String? = null,
    modifier: Modifier,
) {
    Box(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(CoralTheme.colors.background)
            .clearAndSetSemantics {
                contentDescription = accessibilityDescription
            }
    ) {
        Column(Modifier.padding(horizontal = 6.dp, vertical = 16.dp)) {
            // Uppercased with the app's locale, unlike the lifetime title, so locale-specific
            // casing applies here.
            Text(
                text = title.uppercase(AppLocale.current()),
                color = CoralTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.label,
            )
            Text(
                text = buildAnnotatedString {
                    append(value)
                    // Nothing is inserted between value and unit; any spacing has to come from the
                    // displayString output itself.
                    if (unit != null) {
                        withStyle(CoralTheme.typography.caption.toSpanStyle()) {
                            append(unit)
                        }
                    }
                },
                color = CoralTheme.colors.textAccent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CoralTheme.typography.heading,
            )
        }
    }
}

/**
 * Joins the full metric name and a WIDE-formatted value with ", ". It uses the raw value and unit,
 * not the normalized ones, and two fraction digits for every metric, so it can differ from the
 * visible tile (for example, an outdoor temperature read with decimals).
 */
@Composable
private fun metricAccessibilityString(
    measurement: PerformanceMeasurementViewState,
): String =
    listOf(
        stringResource(metricNameRes(measurement.metric)),
        // Show the value and its unit
        displayValue(
            number = measurement.value,
            mu = measurement.unit,
            formatWidth = MeasureFormat.FormatWidth.WIDE,
            formatStyle = 2
        )
    ).joinToString(", ")
