/*
 * Builds the meter selection screen. It gets a MeterSelectionViewModel from the composition's view
 * model store, collects its view state, and passes that state and the view model's onAction down
 * through a chain of stateless composables. Taps become MeterSelectionEvent values sent to
 * onAction, and the view model's navigationState then drives navigator calls inside an effect. One
 * modal sheet state is created at the top and shared by the EvreLio modal, its button and the
 * toggle lambda. The property area switches between a loading indicator, a scrollable list of
 * meter cards and an error card with retry.
 */
package meterreading.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPointId
import app.energy.type.MeterType
import app.meterreading.viewmodel.MeterSelectionViewModel
import app.meterreading.viewmodel.MeterSelectionViewModel.MeterSelectionEvent
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState as MeterSelectionViewState
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.LastReading
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.MeterViewState
import app.meterreading.viewmodel.MeterSelectionViewModel.ViewState.PropertyState
import app.mvi.ArchitectureComposeViewModel
import app.mvi.LocalComposeViewModelStore
import app.mvi.composeViewModel
import app.mvi.currentViewModelStoreOwner
import app.mvi.rememberViewModelFactory
import app.navigation13.AccountNavigator
import app.text.highlightedText
import app.ui.actionrow.CoralButton
import app.ui.actionrow.CoralPillButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.PillIcon
import app.ui.property.EvreLioButton
import app.ui.property.EvreLioModal
import coral.card.CoralCard
import coral.theme.CoralTheme
import coral.ui.CoralToolbar
import coral.ui.CoralToolbarCloseButton
import coral.ui.ModalSheetState
import coral.ui.rememberModalSheetState
import coral.ui.isVisible
import java.util.Locale

/**
 * Connects the view model to the UI and to navigation; navigator is used only in this composable,
 * and the composables below it get only state and callbacks.
 */
@Composable
internal fun MeterSelectionScreen(
    navigator: AccountNavigator,
) {
    val modalSheetState = rememberModalSheetState()
    val viewModelStoreOwner = currentViewModelStoreOwner()
    // checkNotNull throws IllegalStateException with this message when the composition local holds
    // null, so the screen cannot compose unless a store has been provided above it.
    val viewModelStore = checkNotNull(LocalComposeViewModelStore.current) {
        "The LocalComposeViewModelStore composition local value was null."
    }
    val viewModelFactory = rememberViewModelFactory(
        viewModelStore.factoryFor(MeterSelectionViewModel::class.java),
        viewModelStoreOwner,
    )
    // The view model is looked up by its class's qualified name under the current owner, using the
    // factory built from the store's factory for that class.
    val viewModel: ArchitectureComposeViewModel<MeterSelectionEvent, MeterSelectionViewState> = composeViewModel(
        MeterSelectionViewModel::class.qualifiedName,
        viewModelStoreOwner,
        viewModelFactory,
    )
    // Remembering the flow reference keeps collectAsState on the same flow object across
    // recompositions.
    val viewStateFlow = remember { viewModel.viewState }
    // Destructuring gives the current state snapshot and an onAction reference remembered per
    // viewModel, so the lambdas below capture the same function object on every recomposition.
    val (state, onAction) = Pair(
        viewStateFlow.collectAsState().value,
        remember(viewModel) { viewModel::onAction },
    )
    // The lambda flips the sheet's visibility on each call, opening it when hidden and hiding it
    // when shown. It is passed down as close and ends up as EvreLioButton's onAction.
    val open = remember(modalSheetState) {
        { toggleVisibility(modalSheetState) }
    }
    MeterSelectionBody(
        state = state,
        modalSheetState = modalSheetState,
        close = open,
        handleBack = {
            navigator.goBack()
        },
        onAction = onAction,
    )

    // Navigation runs in an effect keyed on navigationState, so each target is reported back as
    // handled right after navigating. Recompositions with the same target do not navigate
    // again.
    LaunchedEffect(state.navigationState) {
        // Only the two target states trigger navigation.
        when (val it = state.navigationState) {
            is MeterSelectionViewState.NavigationState.MeterReadingHistory -> {
                // The navigator call runs before NavigationFinished is sent, so the view model
                // hears the target was handled only after navigation was started.
                navigator.openMeterReadingHistory(it.propertyId)
                onAction(MeterSelectionEvent.NavigationFinished)
            }

            is MeterSelectionViewState.NavigationState.SubmitMeterReading -> {
                navigator.openSubmitMeterReading(it.meterId, it.propertyId)
                onAction(MeterSelectionEvent.NavigationFinished)
            }

            // Root is the idle case and does nothing.
            MeterSelectionViewState.NavigationState.Root -> Unit
        }
    }
}

/**
 * Writes back the negated flag, so true becomes false and false becomes true, and two calls
 * restore the starting value.
 */
private fun toggleVisibility(modalSheetState: ModalSheetState) {
    modalSheetState.isVisible = !modalSheetState.isVisible
}

@Composable
private fun MeterSelectionBody(
    state: MeterSelectionViewState,
    modalSheetState: ModalSheetState,
    close: () -> Unit,
    handleBack: () -> Unit,
    onAction: Function1<MeterSelectionEvent, Unit>,
) {
    // EvreLioModal wraps the whole screen content given as its trailing lambda; picking a property
    // in it is forwarded as PropertySelected carrying that property.
    EvreLioModal(
        evreLioState = state.evreLioState,
        modalSheetState = modalSheetState,
        onPropertySelected = { property ->
            onAction(MeterSelectionEvent.PropertySelected(property))
        },
    ) {
        MeterSelectionContent(
            handleBack = handleBack,
            state = state,
            modalSheetState = modalSheetState,
            close = close,
            onAction = onAction,
        )
    }
}

@Composable
private fun MeterSelectionContent(
    handleBack: () -> Unit,
    state: MeterSelectionViewState,
    modalSheetState: ModalSheetState,
    close: () -> Unit,
    onAction: Function1<MeterSelectionEvent, Unit>,
) {
    // The Scaffold measures the top bar and hands the resulting inner padding to the panel, which
    // applies it so content starts below the toolbar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MeterSelectionAppBar(onBack = handleBack)
        },
        content = { padding ->
            MeterSelectionPanel(state, modalSheetState, close, onAction, padding)
        },
    )
}

@Composable
private fun MeterSelectionPanel(
    state: MeterSelectionViewState,
    modalSheetState: ModalSheetState,
    close: () -> Unit,
    onAction: Function1<MeterSelectionEvent, Unit>,
    padding: PaddingValues
) {
    // The Scaffold padding is applied before the background, so the background colour fills only
    // the area below the toolbar. The 16dp horizontal inset is applied after it, inside the
    // coloured area.
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .background(CoralTheme.colors.background)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The button appears only while showEvreLio is true. Its look follows the shared sheet's
        // isVisible, and tapping it toggles that same sheet.
        AnimatedVisibility(
            visible = state.evreLioState.showEvreLio,
        ) {
            EvreLioButton(
                evreLioVisible = modalSheetState.isVisible,
                property = state.evreLioState.selectedProperty,
                onAction = close,
            )
        }

        // weight(1f) gives the meter area all the height left after the button. Each change of
        // propertyState animates from the old content to the new one.
        AnimatedContent(
            targetState = state.propertyState,
            modifier = Modifier.weight(1f),
            label = "meters list",
            content = { propertyState ->
                MeterFetchStateContent(onAction, propertyState)
            },
        )
    }
}

@Composable
private fun MeterFetchStateContent(
    onAction: Function1<MeterSelectionEvent, Unit>,
    propertyState: PropertyState
) {
    // Loading fills the area with a spinner, Success lists the meters, and Error offers a retry.
    when (propertyState) {
        PropertyState.Loading -> LoadingIndicator(
            modifier = Modifier.fillMaxSize(),
        )

        is PropertyState.Success -> {
            val property = propertyState.property
            // Both callbacks read propertyId from the Success state captured in this branch. A
            // card tap sends MeterCardPressed with that property and the tapped meter's id.
            MetersList(
                address = property.address,
                meters = property.meters,
                showFendaZaPill = property.showFendaZa,
                onMeterClick = {
                    onAction(
                        MeterSelectionEvent.MeterCardPressed(
                            propertyId = propertyState.property.propertyId,
                            meterId = it,
                        ),
                    )
                },
                onHistory = {
                    onAction(
                        MeterSelectionEvent.MeterReadingHistoryPressed(
                            propertyId = propertyState.property.propertyId,
                        ),
                    )
                },
            )
        }

        // The retry label from MeterStrings.retry is passed in as the button text, and tapping the
        // button sends RetryPressed.
        PropertyState.Error -> ErrorView(
            message = stringResource(MeterStrings.retry),
        ) {
            onAction(MeterSelectionEvent.RetryPressed)
        }
    }
}

@Composable
private fun MeterSelectionAppBar(
    onBack: Function0<Unit>,
) {
    // The toolbar's only navigation icon is a close button, which reaches navigator.goBack through
    // handleBack.
    CoralToolbar(
        backgroundColor = CoralTheme.colors.background,
        navigationIcon = {
            MeterSelectionNavIcon(onBack = onBack)
        },
    )
}

@Composable
private fun MeterSelectionNavIcon(
    onBack: Function0<Unit>,
) {
    CoralToolbarCloseButton(
        onClick = onBack,
    )
}

@Composable
private fun MetersList(
    address: String,
    meters: List<MeterViewState>,
    showFendaZaPill: Boolean,
    onMeterClick: Function1<MeterPointId, Unit>,
    onHistory: () -> Unit,
) {
    // Cards and pill sit in one scrolling column, so the history pill always follows the last card
    // and scrolls with the list.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        // Every card gets the same address string from the property, next to its own meter data.
        meters.forEach { meter ->
            MeterCard(
                address = address,
                meter = meter,
                onMeterClick = onMeterClick,
            )
        }

        if (showFendaZaPill) {
            // navigationBarsPadding keeps the pill clear of the system navigation bar at the
            // bottom of the scroll.
            FendaZaPill(
                modifier = Modifier.navigationBarsPadding(),
                onClick = onHistory,
            )
        }
    }
}

@Composable
private fun MeterCard(
    modifier: Modifier = Modifier,
    address: String,
    meter: MeterViewState,
    onMeterClick: (MeterPointId) -> Unit,
) {
    // The whole card is clickable and reports meter.id. All cards share the test tag meterCard, so
    // UI tests can find them by that tag.
    CoralCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag("meterCard"),
        backgroundColor = CoralTheme.colors.surface,
        onClick = { onMeterClick(meter.id) },
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The address row is aligned to the end edge of the card, with the icon 4dp before the
            // text.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Image(
                    painter = painterResource(MeterDrawables.addressIcon),
                    contentDescription = null,
                )
                Text(
                    text = address,
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.body,
                )
            }
            MeterIdentifierRow(
                identifier = meter.identifier,
                meterType = meter.type,
            )
            MeterCardTitle(
                modifier = Modifier.padding(top = 8.dp, end = 24.dp),
                meterType = meter.type,
            )
            LastReadingText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 32.dp),
                lastReading = meter.lastReading,
            )
        }
    }
}

@Composable
private fun MeterIdentifierRow(
    identifier: MeterIdentifier?,
    meterType: MeterType,
) {
    // When identifier is null, nothing is drawn and the card has no identifier row.
    identifier?.let {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Export meters are marked with an extra icon before the identifier
            if (meterType == MeterType.ElectricityExport) {
                Image(
                    painter = painterResource(MeterDrawables.exportIcon),
                    contentDescription = null,
                )
            }
            // Uppercasing with Locale.ROOT keeps the result independent of the device language;
            // for example, a Turkish locale would otherwise map i to a dotted capital İ.
            Text(
                text = meterIdentifierText(it).uppercase(Locale.ROOT),
                color = CoralTheme.colors.textSecondary,
                style = CoralTheme.typography.body,
            )
        }
    }
}

@Composable
private fun MeterCardTitle(
    modifier: Modifier = Modifier,
    meterType: MeterType,
) {
    // Each meter type maps to a title with a highlighted word. Both electricity types use
    // accentPrimary, and gas and water use accentSecondary. Each highlight string is lowercased
    // with Locale.ROOT before it is passed to highlightedText.
    val title: AnnotatedString = when (meterType) {
        MeterType.ElectricityExport -> highlightedText(
            stringResource(MeterStrings.electricityExportTitle),
            stringResource(MeterStrings.electricityExportHighlight).lowercase(Locale.ROOT),
            CoralTheme.colors.accentPrimary,
        )

        MeterType.Electricity -> highlightedText(
            stringResource(MeterStrings.electricityTitle),
            stringResource(MeterStrings.electricityHighlight).lowercase(Locale.ROOT),
            CoralTheme.colors.accentPrimary,
        )

        MeterType.Gas -> highlightedText(
            stringResource(MeterStrings.gasTitle),
            stringResource(MeterStrings.gasHighlight).lowercase(Locale.ROOT),
            CoralTheme.colors.accentSecondary,
        )

        MeterType.Water -> highlightedText(
            stringResource(MeterStrings.waterTitle),
            stringResource(MeterStrings.waterHighlight).lowercase(Locale.ROOT),
            CoralTheme.colors.accentSecondary,
        )
    }
    Text(
        text = title,
        modifier = modifier,
        color = CoralTheme.colors.textPrimary,
        style = CoralTheme.typography.title,
    )
}

@Composable
private fun FendaZaPill(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The pill spans the full width and uses the history icon tinted with textPrimary. Its text
    // comes from MeterStrings.fendaZa.
    CoralPillButton(
        text = stringResource(MeterStrings.fendaZa),
        modifier = modifier.fillMaxWidth(),
        backgroundColor = CoralTheme.colors.surface,
        icon = PillIcon.Resource(MeterDrawables.historyIcon, CoralTheme.colors.textPrimary),
        onClick = onClick,
    )
}

@Composable
private fun LastReadingText(
    modifier: Modifier = Modifier,
    lastReading: LastReading,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Overdue readings get a 16dp icon, the warning colour and an emphasised caption. Recent
        // readings show only a caption in the secondary colour.
        when (lastReading) {
            is LastReading.Overdue -> {
                Image(
                    painter = painterResource(MeterDrawables.lastReadingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                Text(
                    text = lastReading.text(),
                    color = CoralTheme.colors.textWarning,
                    style = CoralTheme.typography.captionEmphasis,
                )
            }

            is LastReading.Recent -> Text(
                text = lastReading.text(),
                color = CoralTheme.colors.textSecondary,
                style = CoralTheme.typography.caption,
            )
        }
    }
}

// Empty when the reading has no day count
@Composable
private fun LastReading.text(): String =
    when (isOverdue) {
        // The wording is chosen by isOverdue, not by the Overdue or Recent subtype that chose the
        // styling. toInt picks the plural form, and the original value fills the placeholder; for
        // example, daysAgo 3 selects the form for 3 and shows 3.
        true -> daysAgo?.let {
            pluralStringResource(MeterPlurals.lastReadingOverdue, it.toInt(), it)
        } ?: ""

        false -> daysAgo?.let {
            pluralStringResource(MeterPlurals.lastReading, it.toInt(), it)
        } ?: ""
    }

@Composable
private fun ErrorView(
    message: String,
    onRetry: Function0<Unit>,
) {
    // The message parameter becomes the button label only. The card's error text and resolution
    // always come from fixed string resources.
    GenericErrorCard(
        errorMessage = stringResource(MeterStrings.errorMessage),
        errorResolution = stringResource(MeterStrings.errorResolution),
        mainButton = CoralButton(
            messageId = message,
            onAction = onRetry,
        ),
    )
}
