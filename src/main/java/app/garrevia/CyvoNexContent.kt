/*
 * Hosts a screen driven by CyvoNexViewModel, which is built from the given screen id and
 * parameters and shows a loading, error or loaded view depending on the state it emits. Input from
 * each rendered screen is wrapped into CyvoNexViewModel.Event values and sent to the view model's
 * onAction rather than handled here. Only onBack, onClose and onNavigation go back to the caller.
 * Loading and error views share CenteringScaffold, which lays the top bar over a scrolling, padded
 * column. A loaded state may also carry flags for a busy overlay and an error dialog, plus a
 * pending navigation that is handed to the caller and then acknowledged.
 */
package app.garrevia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.cyvonex.CyvoNexViewModel
import app.ui.footer.ComponentListScreen
import app.backend.screens.BeldaTraScreenViewModel
import app.backend.screens.CyvoNexViewModel as ScreenContentViewModel
import app.beldatra.BeldaTraScreen
import app.mvi.composeViewModel
import app.ui.actionrow.CoralButton as ErrorCardButton
import app.ui.actionrow.GenericErrorCard
import app.ui.actionrow.LoadingIndicator
import octopus.webview.WebViewScreen
import app.ui.modifier.clickableWithoutIndication
import garrevia.domain.CyvoNexParam
import garrevia.domain.IdentifiedScreen
import coral.theme.CoralTheme
import coral.ui.CoralAlertDialog
import screenstate.BeldaTraScreenViewState
import screenstate.ComponentListScreenViewState
import screenstate.ScreenViewStateException
import screenstate.UnknownScreenViewState
import screenstate.WebViewScreenViewState

/**
 * isLoading and allowBack only affect the chrome. isLoading disables the system back handler and
 * is passed to the top bar, and allowBack controls whether loaded screens show a back button.
 * onNavigation receives navigation states raised by the view model.
 */
@Suppress("LongParameterList")
@Composable
fun CyvoNexContent(
    screenId: IdentifiedScreen,
    screenParams: List<CyvoNexParam>,
    title: String? = null,
    isLoading: Boolean = false,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNavigation: (CyvoNexViewModel.State) -> Unit,
    allowBack: Boolean = false,
) {
    // System back calls onClose, not onBack, so a hardware back press leaves the flow instead of
    // stepping back. While isLoading is true the handler is disabled, and the press passes to
    // whatever back handler is registered beneath it.
    BackHandler(enabled = !isLoading, onBack = { onClose() })

    // The factory lambda builds the view model from screenId and screenParams. The type arguments
    // fix the event and view state types that onAction and viewStateFlow use below.
    val viewModel = composeViewModel<CyvoNexViewModel.Factory, CyvoNexViewModel.Event, CyvoNexViewModel.ViewState> { factory ->
        factory.create(screenId, screenParams)
    }
    // remember keeps the same flow object across recompositions, so collectAsState does not
    // restart collection. The current value and the onAction reference are destructured together
    // from a Pair.
    val (state, onAction) = remember { viewModel.viewStateFlow }.collectAsState().value to viewModel::onAction

    when (state) {
        CyvoNexViewModel.ViewState.Loading -> {
            LoadingScreen(
                isLoading = isLoading,
                onBack = onBack,
                onClose = onClose,
            )
        }

        CyvoNexViewModel.ViewState.Error -> {
            ErrorScreen(
                isLoading = isLoading,
                onBack = onBack,
                onClose = onClose,
                onAction = onAction,
            )
        }

        is CyvoNexViewModel.ViewState.Loaded -> {
            LoadedScreen(
                state = state,
                isLoading = isLoading,
                allowBack = allowBack,
                onBack = onBack,
                onClose = onClose,
                onAction = onAction,
                onNavigation = onNavigation,
                onViewEvent = { onAction(CyvoNexViewModel.Event.ErrorRendering(it)) },
            )
        }
    }
}

/**
 * Shows nothing unless the state is Loaded with displayErrorMessage set. Both confirm and dismiss
 * route to onDismiss, which LoadedScreen maps to an ErrorDismissed event, so the dialog is shown
 * for as long as the flag stays true.
 */
@Composable
private fun ErrorAlert(
    state: CyvoNexViewModel.ViewState,
    onDismiss: () -> Unit,
) {
    val loaded = state as? CyvoNexViewModel.ViewState.Loaded ?: return
    if (!loaded.displayErrorMessage) return

    CoralAlertDialog(
        title = stringResource(R.string.backend_screen_error_alert_title),
        body = stringResource(R.string.backend_screen_error_alert_message),
        onConfirm = onDismiss,
        onDismiss = onDismiss,
    )
}

/**
 * Full-page failure view whose retry button sends Reload to the view model instead of calling back
 * to the caller. It is used both for the Error state and for a Loaded state whose screen is
 * UnknownScreenViewState.
 */
@Composable
private fun ErrorScreen(
    isLoading: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onAction: (CyvoNexViewModel.Event) -> Unit,
) {
    CenteringScaffold(
        isLoading = isLoading,
        onBack = onBack,
        onClose = onClose,
    ) {
        GenericErrorCard(
            modifier = Modifier.fillMaxWidth(),
            button = ErrorCardButton(
                text = stringResource(R.string.backend_screen_retry),
                onClick = { onAction(CyvoNexViewModel.Event.Reload) },
            ),
            icon = R.drawable.backend_screen_error,
            description = stringResource(R.string.backend_screen_error_message),
        )
    }
}

/**
 * Emits nothing unless the state is Loaded with isExecutingAction true; any other state, including
 * Loading and Error, returns early.
 */
@Composable
fun ExecutingActionOverlay(state: CyvoNexViewModel.ViewState) {
    val loaded = state as? CyvoNexViewModel.ViewState.Loaded ?: return
    if (!loaded.isExecutingAction) return

    // Dims the screen and swallows touches while an action is running
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickableWithoutIndication(onClick = {}),
    ) {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}

@Suppress("LongParameterList")
@Composable
private fun LoadedScreen(
    state: CyvoNexViewModel.ViewState.Loaded,
    isLoading: Boolean,
    allowBack: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onAction: (CyvoNexViewModel.Event) -> Unit,
    onNavigation: (CyvoNexViewModel.State) -> Unit,
    onViewEvent: (ScreenViewStateException) -> Unit,
) {
    // Picks the renderer by the concrete screen view state type. Each branch adapts that
    // renderer's callbacks into view model events, nesting screen-specific events inside
    // Event.CyvoNex.
    when (val screen = state.screen) {
        UnknownScreenViewState -> {
            ErrorScreen(
                isLoading = isLoading,
                onBack = onBack,
                onClose = onClose,
                onAction = onAction,
            )
        }

        is ComponentListScreenViewState -> {
            // Button taps with a null action are dropped here, so only present actions reach the
            // view model as ButtonClicked.
            ComponentListScreen(
                screen = screen,
                showBack = allowBack,
                onBack = onBack,
                onClose = onClose,
                onErrorRendering = onViewEvent,
                onButtonAction = { buttonId, action ->
                    if (action != null) onAction(
                        CyvoNexViewModel.Event.ButtonClicked(buttonId, action),
                    )
                },
                onComponentListScreenAction = { action ->
                    onAction(
                        CyvoNexViewModel.Event.CyvoNex(
                            ScreenContentViewModel.ScreenEvent.ComponentList(action),
                        ),
                    )
                },
            )
        }

        is WebViewScreenViewState -> {
            // WebViewScreen receives onAction directly and builds its own view model events.
            WebViewScreen(
                screen = screen,
                showBackButton = allowBack,
                onBack = onBack,
                onClose = onClose,
                onAction = onAction,
            )
        }

        is BeldaTraScreenViewState -> {
            // Unlike the component list, button actions are forwarded without a null check.
            // Checkbox taps are wrapped twice, first as a BeldaTra screen event and then as
            // Event.CyvoNex.
            BeldaTraScreen(
                screen = screen,
                showBackButton = allowBack,
                onBack = onBack,
                onClose = onClose,
                onButtonAction = { buttonId, action ->
                    onAction(
                        CyvoNexViewModel.Event.ButtonClicked(buttonId, action),
                    )
                },
                onCheckboxTapped = { item, value ->
                    onAction(
                        CyvoNexViewModel.Event.CyvoNex(
                            ScreenContentViewModel.ScreenEvent.BeldaTra(
                                BeldaTraScreenViewModel.ScreenEvent.CheckboxItemTapped(item, value),
                            ),
                        ),
                    )
                },
            )
        }
    }

    // Both run on every composition of a Loaded state and each decides from the flags in state
    // whether to draw anything.
    ExecutingActionOverlay(state = state)
    ErrorAlert(state = state, onDismiss = { onAction(CyvoNexViewModel.Event.ErrorDismissed) })

    // Forward a pending navigation and tell the view model it has been handled
    val navigation = state.navigationState
    if (navigation != null) {
        // onNavigation is called first, so the caller gets the state before the view model
        // receives NavigationFinished.
        onNavigation(navigation)
        onAction(CyvoNexViewModel.Event.NavigationFinished)
    }
}

@Composable
private fun LoadingScreen(
    isLoading: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    // stringResource is a composable call and cannot run inside the non-composable semantics
    // lambda, so the text is read here and captured.
    val loadingDescription = stringResource(R.string.backend_screen_loading)
    CenteringScaffold(
        isLoading = isLoading,
        onBack = onBack,
        onClose = onClose,
    ) {
        LoadingIndicator(
            modifier = Modifier
                .fillMaxSize()
                .semantics { contentDescription = loadingDescription },
        )
    }
}

/**
 * Stacks two layers in a Box: a full-size scrolling column with the theme's screen padding that
 * holds the content, and the top bar emitted after it so it lies on top. The bar's background
 * colour covers content scrolled beneath it, and statusBarsPadding keeps the bar below the status
 * bar.
 */
@Composable
private fun CenteringScaffold(
    isLoading: Boolean,
    onBack: () -> Unit,
    onClose: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Equal weighted spacers keep the content vertically centred
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(CoralTheme.dimensions.screenPadding),
        ) {
            Spacer(modifier = Modifier.weight(1f))
            content()
            Spacer(modifier = Modifier.weight(1f))
        }
        Column(
            modifier = Modifier
                .background(CoralTheme.colors.background)
                .statusBarsPadding(),
        ) {
            CyvoNexTopBar(
                isLoading = isLoading,
                onBack = onBack,
                onClose = onClose,
            )
        }
    }
}
