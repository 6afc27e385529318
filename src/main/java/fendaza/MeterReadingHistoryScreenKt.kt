/*
 * Builds a Compose screen that shows a meter reading history. The public screen entry gets an MVI
 * view model from a factory store, collects its view state and passes that state, with an event
 * callback, into a scaffold that holds pull-to-refresh and a lazy list. The list's sticky header
 * holds a horizontal pager of meters, an optional data-type segmented control and the column
 * headers. Below the header, readings load page by page through a cursor, or a no-readings message
 * is shown. User actions go back only as events, and the view model owns all state. The opt-in
 * covers experimental foundation APIs such as stickyHeader.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package fendaza

import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import coral.theme.CoralTheme
import coral.theme.contentColorFor
import coraltheme.withTabularNumbers
import coralui.CoralSwipeRefresh
import coralui.HeaderText
import coral.ui.SegmentedControl
import coralui.SegmentedControlModel
import coral.ui.Toast
import coral.ui.Toolbar
import coral.ui.ToolbarBackButton
import coralui.paginatedItems
import datetimeformat.DateFormatOptions
import dateformat.FormattingLocale
import dateformat.formatDate
import dateformat.rememberLocale
import java.util.Locale
import kotlinx.coroutines.launch
import app.meterreading2.MeasurementKey
import meterreadingcomponents.LoadingOverlay
import app.ui.actionrow.MeterButton
import meterreadingcomponents.NoReadingsMessage
import app.ui.actionrow.BrisaTecIcons
import app.ui.actionrow.ToastMessage
import app.fendaza.DataType
import app.fendaza.FendaZaEvent
import meterstate.MeterHistoryEvent
import app.fendaza.FendaZaViewState
import app.fendaza.MeterViewState
import app.fendaza.ReadingViewState
import valrivel.FendaZaViewModel
import modifiers.thenIf
import mvi.LocalComposeViewModelFactoryStore
import mvi.MviViewModel
import mvi.creatorFrom
import mvi.currentViewModelStoreOwner
import mvi.rememberViewModelFactory
import mvi.storedViewModel
import app.navigation13.AccountNavigator
import unitformat.formatUnit
import utility.consumption.UtilityResource

/**
 * Shows a usage segment and a secondary segment. Only the usage segment can be disabled. The raw
 * segment index goes to onSelected, so the caller maps that index to a data type.
 */
@Composable
private fun DataTypeSelector(
    modifier: Modifier = Modifier,
    dataType: DataType,
    enabled: Boolean,
    onSelected: (Int) -> Unit,
) {
    SegmentedControl(
        listOf(
            SegmentedControlModel.Segment.Text(text = stringResource(FendaZaStrings.usageDataType), isSegmentEnabled = enabled),
            SegmentedControlModel.Segment.Text(text = stringResource(FendaZaStrings.secondaryDataType)),
        ),
        // The first segment is only selected for usage data on an enabled meter.
        if (dataType != DataType.USAGE || !enabled) 1 else 0,
        modifier,
        onItemSelected = onSelected,
    )
}

@Composable
private fun ErrorHandler(hasError: Boolean, onRetry: () -> Unit) {
    // The toast exists only while hasError is true. Its action is wired to ErrorDismissed, so it
    // leaves composition once the view model clears the flag.
    if (hasError) {
        Toast(ToastMessage.default(), onRetry)
    }
}

/**
 * Lays out a title column plus one column per measurement key, using the same 1.5 to 1 weight
 * split as ReadingCard so that the headers line up with the reading values.
 */
@Composable
private fun MeterHeaders(modifier: Modifier = Modifier, title: String, headers: List<MeasurementKey>) {
    Row(modifier.fillMaxWidth()) {
        // Weights apply only with two or more keys. For example, with two keys the title takes 1.5
        // of 3.5 parts of the row and each key takes 1 part. With a single key, every element is
        // sized by its own content.
        HeaderText(Modifier.thenIf(headers.size > 1, Modifier.weight(1.5f)), title)
        for (header in headers) {
            val label = header.toHeaderString()
            HeaderText(
                Modifier.thenIf(headers.size > 1, Modifier.weight(1f)).padding(bottom = 8.dp),
                label,
            )
        }
    }
}

@Composable
private fun FendaZaContent(
    state: FendaZaViewState,
    onEvent: (MeterHistoryEvent) -> Unit,
    onNavigateBack: () -> Unit,
    isEnabled: Boolean = false,
) {
    Scaffold(
        topBar = {
            if (!isEnabled) {
                Toolbar(navigationIcon = {
                    ToolbarBackButton(onClick = { onNavigateBack() })
                })
            }
        },
    ) { paddingValues ->
        CoralSwipeRefresh(
            Modifier.fillMaxSize(),
            state.isRefreshing,
            { onEvent(FendaZaEvent.Completed) },
        ) {
            LazyColumn(
                Modifier.fillMaxSize().padding(paddingValues),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                stickyHeader {
                    MeterReadingHistoryHeader(
                        state,
                        { onEvent(FendaZaEvent.MeterSelected(it)) },
                        { onEvent(FendaZaEvent.DataTypeSelected(it)) },
                    )
                }
                // The empty message needs all three conditions. When no meter is selected, or a
                // full-screen load is running, the list goes through paginatedItems even if there
                // are no items.
                if (!state.isFullScreenLoadingVisible && state.readings.items.isEmpty() && state.selectedMeter != null) {
                    item { NoReadingsMessage() }
                } else {
                    paginatedItems(
                        state.readings.items,
                        state.readings.hasMore,
                        { onEvent(FendaZaEvent.LoadRequested(state.readings.nextCursor)) },
                        itemContent = { ReadingCard(it) },
                    )
                }
            }
            if (state.isFullScreenLoadingVisible) {
                LoadingOverlay(Modifier.padding(paddingValues).fillMaxSize())
            }
        }
    }
}

/**
 * Each page indexes directly into meters. The page count comes from the pager state built in the
 * header, so both must read the same list.
 */
@Composable
private fun MeterList(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    meters: List<MeterViewState>,
    selectedMeter: MeterViewState?,
    onMeterSelected: (MeterViewState) -> Unit,
) {
    // Each meter takes a fixed share of the screen width so neighbouring meters stay visible.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 2.5f
    AnimatedVisibility(meters.isNotEmpty()) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier,
            pageSize = PageSize.Fixed(itemWidth),
        ) { page ->
            val meter = meters[page]
            // This when is exhaustive over UtilityResource, as labelRes is, so a new resource
            // needs a branch in both. Export electricity reuses the electricity icon.
            val icon = when (meter.meterType) {
                UtilityResource.Electricity, UtilityResource.ElectricityExport -> BrisaTecIcons.electricityIcon
                UtilityResource.Gas -> BrisaTecIcons.gasIcon
                UtilityResource.Water -> BrisaTecIcons.waterIcon
            }
            val label = stringResource(meter.meterType.labelRes())
            MeterButton(
                Modifier.padding(end = 12.dp),
                icon,
                label,
                label,
                meter.marketIdentifier.uppercase(Locale.ROOT),
                meter == selectedMeter,
                true,
                { onMeterSelected(meter) },
            )
        }
    }
}

@Composable
private fun MeterRead(modifier: Modifier, value: String) {
    Box(modifier) {
        // Tabular figures give every digit the same width, so values with the same number of
        // digits line up across rows under the minimum 96dp width.
        Text(
            value,
            Modifier.widthIn(min = 96.dp).background(Color.Black, RoundedCornerShape(2.dp)).padding(4.dp),
            Color.White,
            textAlign = TextAlign.Center,
            style = withTabularNumbers(CoralTheme.typography.body).copy(letterSpacing = 1.25.em),
        )
    }
}

@Composable
private fun MeterReadingHistoryHeader(
    state: FendaZaViewState,
    onMeterSelected: (MeterViewState) -> Unit,
    onIndexChanged: (Int) -> Unit,
) {
    // Launches the pager scroll animation. The scope is cancelled when the header leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Starts on the first page with no offset. The page count lambda reads the meter list each
    // time it is called.
    val pagerState = rememberPagerState(0, 0f) { state.meters.size }
    Column(
        Modifier.fillMaxWidth().background(CoralTheme.colors.headerBackground),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            stringResource(FendaZaStrings.headerTitle),
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            style = CoralTheme.typography.subtitle,
        )
        MeterList(
            Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
            pagerState,
            state.meters,
            state.selectedMeter,
            { selectedMeter ->
                onMeterSelected(selectedMeter)
                // Selecting a meter both sends the event and scrolls the pager to that meter,
                // whose index is found by equality.
                scope.launch { pagerState.animateScrollToPage(state.meters.indexOf(selectedMeter)) }
            },
        )
        // The selector appears only for smart import. The usage segment is disabled when no meter
        // is selected or the selected meter is not a smart meter.
        AnimatedVisibility(state.isSmartImportSelected, Modifier.padding(16.dp)) {
            DataTypeSelector(
                dataType = state.selectedDataType,
                enabled = state.selectedMeter?.isSmartMeter ?: false,
                onSelected = { onIndexChanged(it) },
            )
        }
        MeterHeaders(
            Modifier.padding(horizontal = 16.dp),
            stringResource(FendaZaStrings.dateColumnTitle),
            state.readings.meters,
        )
    }
}

/**
 * Needs a non-null propertyId when the view model is created. A null value makes requireNotNull
 * throw IllegalArgumentException, and a missing factory store throws IllegalStateException. The
 * view model is stored under the factory's qualified class name.
 */
@Composable
public fun MeterReadingHistoryScreen(
    navigator: AccountNavigator,
    propertyId: String? = null,
    isEnabled: Boolean = false,
) {
    val createViewModel = { factory: FendaZaViewModel.FendaZaViewModelFactory ->
        factory.create(requireNotNull(propertyId) { "Property ID must be provided to MeterReadingHistoryScreen" })
    }
    val key = FendaZaViewModel.FendaZaViewModelFactory::class.qualifiedName
    // Keeps the latest creation lambda, so the creator sees the propertyId from the most recent
    // composition.
    val currentCreateViewModel = rememberUpdatedState(createViewModel)
    val viewModelStoreOwner = currentViewModelStoreOwner()
    val factoryStore = LocalComposeViewModelFactoryStore.current
        ?: throw IllegalStateException("The LocalComposeViewModelFactoryStore composition local value was null.")
    // Runs once while this call stays in composition. It fetches the factory by class from the
    // store and casts it before creating the view model.
    val createdViewModel = remember {
        val factory = factoryStore.get(FendaZaViewModel.FendaZaViewModelFactory::class.java)
        val create = creatorFrom(currentCreateViewModel)
        create(factory as FendaZaViewModel.FendaZaViewModelFactory)
    }
    val viewModel: MviViewModel<FendaZaViewState, MeterHistoryEvent> = storedViewModel(
        key,
        viewModelStoreOwner,
        rememberViewModelFactory(createdViewModel, viewModelStoreOwner),
    )
    // Remembering the flow keeps collectAsState on the same flow across recompositions instead of
    // restarting collection.
    val viewStateFlow = remember { viewModel.viewState }
    val (state, onEvent) = Pair(viewStateFlow.collectAsState().value, viewModel::onAction)
    FendaZaContent(state, onEvent, { navigator.navigateUp() }, isEnabled)
    ErrorHandler(state.hasError) { onEvent(FendaZaEvent.ErrorDismissed) }
}

@Composable
public fun ReadingCard(state: ReadingViewState) {
    // The formatter is rebuilt only when the device locale changes. It uses zero to two fraction
    // digits and no grouping, so 1234.567 becomes 1234.57 and 12.0 becomes 12 under an English
    // locale.
    val locale = rememberLocale(FormattingLocale.Device)
    val format = remember(locale) {
        NumberFormat.getNumberInstance(locale).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
            isGroupingUsed = false
        }
    }
    Surface(
        Modifier.fillMaxWidth().padding(bottom = 4.dp),
        color = CoralTheme.colors.cardBackground,
        contentColor = contentColorFor(CoralTheme.colors.cardBackground),
    ) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Columns only share the width when there is more than one reading value.
            val dateModifier = Modifier.thenIf(state.value.size > 1, Modifier.weight(1.5f))
            val dateText = state.date?.let {
                formatDate(it, DateFormatOptions.DateStyle.Medium).uppercase(Locale.ROOT)
            }
            Text(dateText ?: "", dateModifier, style = withTabularNumbers(CoralTheme.typography.caption))
            for (entry in state.value) {
                val readModifier = Modifier.thenIf(state.value.size > 1, Modifier.weight(1f))
                val amount = entry.value.amount
                // A null amount renders an empty badge, which keeps that column in place.
                MeterRead(readModifier, amount?.let { format.format(it.toDouble()) } ?: "")
            }
        }
    }
}

/**
 * Export electricity shares the electricity label with import electricity.
 */
private fun UtilityResource.labelRes(): Int = when (this) {
    UtilityResource.Electricity, UtilityResource.ElectricityExport -> FendaZaStrings.electricity
    UtilityResource.Gas -> FendaZaStrings.gas
    UtilityResource.Water -> FendaZaStrings.water
}

/**
 * A Key shows its raw value. Reading and Usage put the short unit name into their own header
 * format strings.
 */
@Composable
private fun MeasurementKey.toHeaderString(): String = when (this) {
    is MeasurementKey.Key -> value
    is MeasurementKey.Reading -> stringResource(
        FendaZaStrings.readingHeaderFormat,
        formatUnit(unit, MeasureFormat.FormatWidth.SHORT),
    )
    is MeasurementKey.Usage -> stringResource(
        FendaZaStrings.consumptionHeaderFormat,
        formatUnit(unit, MeasureFormat.FormatWidth.SHORT),
    )
}
