/*
 * Builds the meter-reading submission screen in Compose. MeterReadingScreen gets a view model from
 * the back-stack entry's store, collects its SubmitMeterReadingViewState, and sends every user
 * action back as a MeterEvent through onAction. The state drives three separate outputs. The load
 * state picks a loading, content or error layout. The navigation link triggers a one-shot web-view
 * open or goBack, acknowledged with NavigationFinished. The error state shows a toast whose action
 * sends ErrorShown. Those acknowledgement events let the view model reset the fields, and the
 * toast stays on screen for as long as errorState is non-null.
 */
package meterreading.ui

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meterreading.viewmodel.SubmitMeterReadingViewModel
import app.meterreading2.Link
import app.meterreading2.LoadState
import app.meterreading2.MeterEvent
import app.meterreading2.ReadingFailure
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.meterreading2.ViewState
import app.mvi.ComposeViewModel
import app.mvi.androidArchitectureViewModel
import app.mvi.LocalComposeViewModelFactoryStore as defaultViewModelFactories
import app.mvi.navBackStackViewModelStoreOwner
import app.mvi.viewModelFactory
import app.navigation13.AccountNavigator
import app.energy.meter.MeterPointId
import app.ui.actionrow.ToastMessage
import coral.theme.CoralTheme
import coral.ui.Toast
import coral.ui.closeButton
import coral.ui.toolbarWithTitle
import utility.consumption.UtilityResource

/**
 * Full-screen error layout with a close button in the top bar and a centred image, title and
 * message. The onEvent parameter is accepted but not passed to any child.
 */
@Composable
private fun ErrorScreen(
    title: String,
    message: String,
    navigator: AccountNavigator,
    onEvent: (MeterEvent) -> Unit,
) {
    // Status and navigation bar padding keep the toolbar and content clear of the system bars, and
    // innerPadding then reserves room for the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            ErrorScreenContent(navigator)
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.textPrimary,
    ) { innerPadding ->
        ErrorMessageContent(
            title, message, innerPadding,
        )
    }
}

/**
 * Top bar for the error layout, with the close button as its navigation icon.
 */
@Composable
private fun ErrorScreenContent(navigator: AccountNavigator) {
    toolbarWithTitle(
        containerColor = CoralTheme.colors.background,
        navigationIcon = {
            ErrorScreenButton(navigator)
        },
    )
}

/**
 * Close button that leaves the screen straight through the navigator, without sending any
 * MeterEvent to the view model.
 */
@Composable
private fun ErrorScreenButton(navigator: AccountNavigator) {
    closeButton(
        onClick = { popBackOnError(navigator) },
    )
}

/**
 * Unlike the loading and content states, this path pops the back stack directly instead of going
 * through HandleNavigation.
 */
private fun popBackOnError(navigator: AccountNavigator) {
    navigator.goBack()
}

/**
 * Centred body of the error layout. It gets its padding from the Scaffold so that it does not sit
 * under the top bar.
 */
@Composable
private fun ErrorMessageContent(
    title: String,
    message: String,
    innerPadding: PaddingValues,
) {
    // spacedBy with CenterVertically puts 16dp between the image and the text block and centres
    // the pair vertically in the free height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it and read only the two texts.
        Image(
            painter = painterResource(R.drawable.meter_reading_error_image),
            contentDescription = null,
        )
        Column(
            modifier = Modifier.padding(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                text = title,
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.headline,
            )
            Text(
                text = message,
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.body,
            )
        }
    }
}

/**
 * Turns the view model's navigation link into a single navigator call, then reports completion so
 * the view model can reset the link.
 */
@Composable
private fun HandleNavigation(
    link: Link?,
    navigator: AccountNavigator,
    onEvent: (MeterEvent) -> Unit,
) {
    // Keyed on the link, so each pending link is handled once per state change rather than on
    // every recomposition of the screen.
    val openLinkTitle = (link as? Link.OpenLink)?.meterReadingLink?.title()
    // The title is resolved outside the effect because title() reads string resources and must run
    // in composition, while the effect body is a coroutine. It is null unless the link is an
    // OpenLink.
    LaunchedEffect(link) {
        when (link) {
            // Root is the resting state: nothing to navigate to.
            Link.Root -> return@LaunchedEffect
            is Link.OpenLink -> {
                // The orEmpty fallback is never used in practice, because openLinkTitle is
                // non-null whenever this branch runs.
                navigator.openInWebView(link.meterReadingLink.link, openLinkTitle.orEmpty())
            }

            // A null link (back or success close) leaves the screen via goBack.
            null -> navigator.goBack()
        }
        // Reported once after each handled link.
        onEvent(MeterEvent.NavigationFinished)
    }
}

/**
 * Placeholder layout shown while loading: a top bar with a close button and an empty body.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
private fun LoadingScreen(onEvent: (MeterEvent) -> Unit) {
    // The content lambda ignores innerPadding because nothing is drawn below the bar, which is
    // what the suppressed lint warning refers to.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            LoadingScreenContent(onEvent)
        },
        containerColor = CoralTheme.colors.background,
        contentColor = CoralTheme.colors.textPrimary,
    ) { innerPadding ->
        // Only the top bar is shown; the content stays empty.
    }
}

/**
 * Top bar for the loading layout.
 */
@Composable
private fun LoadingScreenContent(onEvent: (MeterEvent) -> Unit) {
    toolbarWithTitle(
        containerColor = CoralTheme.colors.background,
        navigationIcon = {
            LoadingIndicatorContent(onEvent)
        },
    )
}

/**
 * The close button here goes through the view model with BackPressed, unlike the error layout's
 * button, which calls goBack.
 */
@Composable
private fun LoadingIndicatorContent(onEvent: (MeterEvent) -> Unit) {
    closeButton(
        onClick = { notifyLoadingRetry(onEvent) },
    )
}

/**
 * Sends BackPressed, the same event that the system back handler sends.
 */
private fun notifyLoadingRetry(onEvent: (MeterEvent) -> Unit) {
    onEvent(MeterEvent.BackPressed)
}

/**
 * Entry point of the screen. It wires the view model, navigation, back handling, the animated
 * state layouts and the error toasts.
 */
@Composable
public fun MeterReadingScreen(
    propertyId: String,
    meterId: MeterPointId,
    navigator: AccountNavigator,
    meterReadingSlotUi: MeterReadingSlotUi,
) {
    // The factory's qualified class name is the key in the back-stack store, so recompositions get
    // the same view model instance back.
    val key = SubmitMeterReadingViewModel.Factory::class.qualifiedName
    // The factory lambda is rebuilt only when propertyId or meterId changes. It wraps both into
    // the arguments object passed to create.
    val factoryProvider = remember<(SubmitMeterReadingViewModel.Factory) -> ComposeViewModel<MeterEvent, SubmitMeterReadingViewState>>(propertyId, meterId) {
        { factory -> factory.create(SubmitMeterReadingViewModelArguments(propertyId, meterId)) }
    }
    // Holds the latest factory lambda so that the remembered block below reads a current value at
    // the moment it runs.
    val factoryProviders = rememberUpdatedState(factoryProvider)
    val owner = navBackStackViewModelStoreOwner()
    // Throws IllegalStateException if no factory store is provided above this composable.
    val factoryStore = checkNotNull(defaultViewModelFactories.current) { "The LocalComposeViewModelFactoryStore composition local value was null." }
    // The registered factory is looked up once and turned into the view model for this screen.
    val composeViewFactory = remember {
        // This remember has no keys, so it runs once. It uses the lambda as it stands in the first
        // composition, and the cast fails if the registered factory has another type.
        factoryProviders.value(
            factoryStore.getViewModelFactory(SubmitMeterReadingViewModel.Factory::class.java) as SubmitMeterReadingViewModel.Factory,
        )
    }
    // Creates the view model on the first call, or returns the existing one stored under key in
    // the owner's store.
    val viewModel = androidArchitectureViewModel(
        key,
        owner,
        viewModelFactory(composeViewFactory, owner),
    )
    // The flow reference is remembered once. collectAsState recomposes the screen on each new
    // state it emits.
    val screenState = remember { viewModel.viewStateFlow }.collectAsState().value
    // The method reference is remembered per view model, so children get the same onEvent instance
    // across recompositions.
    val (state, onEvent) = screenState as SubmitMeterReadingViewState to remember(viewModel) { viewModel::onAction }

    // Runs on every state, whatever the load state is.
    HandleNavigation(state.navigationState, navigator, onEvent)

    // Intercepts system back so the view model decides what happens. Leaving the screen then comes
    // through HandleNavigation once the link becomes null.
    BackHandler(
        onBack = { notifyReadingRetry(onEvent) }
    )

    // Animates between the loading, idle and error layouts whenever screenState changes.
    Crossfade(targetState = state.screenState) { loadState ->
        MeterReadingContent(onEvent, state, meterReadingSlotUi, navigator, loadState)
    }
    // Sits outside the Crossfade, so the toast does not depend on which layout is showing.
    ErrorHandler(state.errorState, onAction = { onEvent(MeterEvent.ErrorShown) })

}

/**
 * Sends BackPressed for the system back gesture.
 */
private fun notifyReadingRetry(onEvent: (MeterEvent) -> Unit) {
    onEvent(MeterEvent.BackPressed)
}

/**
 * Picks the layout for one load state. Loading shows the bare top bar, Idle shows the reading
 * flow, and Error shows the fixed error layout.
 */
@Composable
private fun MeterReadingContent(
    onEvent: (MeterEvent) -> Unit,
    state: SubmitMeterReadingViewState,
    slot: MeterReadingSlotUi,
    navigator: AccountNavigator,
    screenState: LoadState,
) {
    // The three branches cover every LoadState the when is given.
    when (screenState) {
        LoadState.Loading -> {
            LoadingScreen(onEvent)
        }

        LoadState.Idle -> {
            NavigateToReadingScreen(state, slot, onEvent)
        }

        is LoadState.Error -> {
            // The error layout uses fixed strings and does not read any data from the Error value.
            ErrorScreen(
                title = stringResource(R.string.meter_reading_generic_error),
                message = stringResource(R.string.meter_reading_error_action),
                navigator = navigator,
                onEvent = onEvent,
            )
        }
    }
}

/**
 * Second-level Crossfade that animates between the reading sub-screens as readingScreenType
 * changes.
 */
@Composable
private fun NavigateToReadingScreen(
    state: SubmitMeterReadingViewState,
    slot: MeterReadingSlotUi,
    onEvent: (MeterEvent) -> Unit,
) {
    Crossfade(targetState = state.readingScreenType) { screenType ->
        ReadingScreenNavigationContent(state, onEvent, slot, screenType)
    }
}

/**
 * Maps each ViewState value to one composable. The slot is passed only to the Failed branch.
 */
@Composable
private fun ReadingScreenNavigationContent(
    state: SubmitMeterReadingViewState,
    onEvent: (MeterEvent) -> Unit,
    slot: MeterReadingSlotUi,
    screenType: ViewState,
) {
    // Loading goes to the entry screen, Empty to the confirm screen, and Failed to the success
    // screen.
    when (screenType) {
        ViewState.Loading -> {
            MeterReadingEntryScreen(
                state,
                onEvent,
            )
        }

        ViewState.Empty -> {
            meterReadingConfirmScreen(state, onEvent)
        }

        is ViewState.Failed -> {
            MeterReadingSuccessScreen(state, slot, onEvent)
        }
    }
}

/**
 * Public wrapper that exposes the private loading layout to other callers.
 */
@Composable
public fun showLoadingScreen(
    onEvent: (MeterEvent) -> Unit,
) {
    LoadingScreen(onEvent)
}

/**
 * Picks the theme accent colour for a utility. For example, Gas gives secondary and a null
 * resource gives primary.
 */
@Composable
public fun highlightColorForUtilityResource(utilityResource: UtilityResource?): Color {
    return when (utilityResource) {
        // Gas and Water share the secondary colour.
        UtilityResource.Gas,
        UtilityResource.Water,
        -> CoralTheme.colors.secondary

        // The electricity kinds share the primary colour with null, so an unknown resource takes
        // the primary colour.
        UtilityResource.Electricity,
        UtilityResource.ElectricityExport,
        null,
        -> CoralTheme.colors.primary
    }
}

/**
 * Display title for a link target. The when has one branch, so each new LinkTarget subtype needs
 * its own branch here.
 */
@Composable
private fun Link.LinkTarget.title(): String {
    return when (this) {
        is Link.LinkTarget.HowToRead -> stringResource(R.string.meter_reading_how_to_read_link_title)
    }
}

/**
 * Shows an error toast while failure is non-null. Each toast's action sends ErrorShown through
 * onAction.
 */
@Composable
private fun ErrorHandler(
    failure: ReadingFailure?,
    onAction: () -> Unit,
) {
    // The three failures differ only in their message text, and all use the same action label.
    when (failure) {
        ReadingFailure.ReadingIssue -> Toast(
            toastMessage = ToastMessage.errorToast(
                message = stringResource(R.string.meter_reading_reading_issue_error),
                actionLabel = stringResource(R.string.meter_reading_error_action),
            ),
            onAction = { invokeRetryAction(onAction) },
        )

        ReadingFailure.ReadingNotOnSupply -> Toast(
            toastMessage = ToastMessage.errorToast(
                message = stringResource(R.string.meter_reading_not_on_supply_error),
                actionLabel = stringResource(R.string.meter_reading_error_action),
            ),
            onAction = { invokeContactAction(onAction) },
        )

        ReadingFailure.Generic -> Toast(
            toastMessage = ToastMessage.errorToast(
                message = stringResource(R.string.meter_reading_generic_error),
                actionLabel = stringResource(R.string.meter_reading_error_action),
            ),
            onAction = { invokeRefreshAction(onAction) },
        )

        // With no failure, nothing is drawn.
        null -> Unit
    }
}

/**
 * The retry, contact and refresh helpers each just call onAction.
 */
private fun invokeRetryAction(onAction: () -> Unit) {
    onAction()
}

private fun invokeContactAction(onAction: () -> Unit) {
    onAction()
}

private fun invokeRefreshAction(onAction: () -> Unit) {
    onAction()
}
